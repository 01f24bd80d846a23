// Stand-in for Play services' BaseGmsClient: keeps what a client is made with; subclasses describe their service.
package B1;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import f1.o_2;
import z1.g;

public abstract class h_2 {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final o_2 settings;
    public final g connectionCallbacks;
    public final z1.h_2 failedListener;

    public h_2(Context context, Looper looper, int serviceId, o_2 settings, g connectionCallbacks, z1.h_2 failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    // Lowest Play services version the service needs.
    public abstract int f();

    // Wraps the service's binder.
    public abstract IInterface o(IBinder binder);

    // Features the service offers.
    public abstract y1.d_2[] q();

    // Interface descriptor of the service.
    public abstract String u();

    // Intent action that starts the service.
    public abstract String v();

    public abstract boolean w();
}
