// Stand-in for Play Core's review request: answers with a review info whose confirmation intent opens the dialog wrapper.
package r2;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import Q1.f_2;

public class e_2 extends s2.RemoteTask {
    public final g client;
    public final f_2 source;

    public e_2(g client, f_2 source, f_2 errorSource) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void a() {
        Intent confirmation = new Intent(client.context, PlayCoreDialogWrapperActivity.class);
        PendingIntent intent = PendingIntent.getActivity(client.context, 0, confirmation, PendingIntent.FLAG_IMMUTABLE);
        source.a.f(new c_2(intent, false));
    }
}
