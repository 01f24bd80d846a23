package appset;

import com.google.android.gms.common.internal.GmsClient;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.appset.AppSetFeatures;

public final class AppSetClient extends GmsClient {

    public AppSetClient(Context context, Looper looper, int i, ClientSettings callbacks, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, i, callbacks, connectionCallbacks, failedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    // Wraps the binder in a local proxy unless it already is one.
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // Non-null only for an in-process object under this descriptor, which must match getServiceDescriptor().
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // Reuses an existing proxy; null or any other local object gets a new one.
        return queryLocalInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.ALL_FEATURES;
    }

    // Interface descriptor of the remote service.
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    // Intent action used to start the remote service.
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }
}
