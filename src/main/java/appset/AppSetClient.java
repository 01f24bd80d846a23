package appset;

import B1.h_2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import f1.o_2;
import z1.g;

public final class AppSetClient extends h_2 {

    public AppSetClient(Context context, Looper looper, int i, o_2 callbacks, g connectionCallbacks, z1.h_2 failedListener) {
        super(context, looper, i, callbacks, connectionCallbacks, failedListener);
    }

    @Override
    public final int f() {
        return 212800000;
    }

    // Wraps the binder in a local proxy unless it already is one.
    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // Non-null only for an in-process object under this descriptor, which must match u().
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // Reuses an existing proxy; null or any other local object gets a new one.
        return queryLocalInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
    }

    @Override
    public final y1.d_2[] q() {
        return v1.d_2.b;
    }

    // Interface descriptor of the remote service.
    @Override
    public final String u() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    // Intent action used to start the remote service.
    @Override
    public final String v() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }
}
