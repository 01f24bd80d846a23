// Stand-in for Mobile Ads' IAppEventListener proxy: wraps a listener binder from elsewhere.
package f1;

import android.os.IBinder;

public class V_2 implements W_2 {
    public final IBinder binder;

    public V_2(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
