// Stand-in for Play Core's review-flow result receiver: any result completes the flow task.
package r2;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import Q1.f_2;

public class d_2 extends ResultReceiver {
    public final f_2 source;

    public d_2(Handler handler, f_2 source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.f(null);
    }
}
