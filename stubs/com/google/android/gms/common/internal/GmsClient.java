// Stand-in for Play services' GmsClient: keeps what a client is made with; subclasses describe their service.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public abstract class GmsClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings settings;
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener failedListener;

    /**
     * Unlike Play services' GmsClient, this only stores its arguments: nothing binds to the
     * service, so connectionCallbacks and failedListener are never called.
     */
    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    // Lowest Play services version the service needs.
    public abstract int getMinApkVersion();

    // Wraps the service's binder.
    public abstract IInterface createServiceInterface(IBinder binder);

    // Features the service offers.
    public abstract Feature[] getApiFeatures();

    // Interface descriptor of the service.
    public abstract String getServiceDescriptor();

    // Intent action that starts the service.
    public abstract String getStartServiceAction();

    // A boolean capability flag; the use does not show which (probably getUseDynamicLookup).
    public abstract boolean w();
}
