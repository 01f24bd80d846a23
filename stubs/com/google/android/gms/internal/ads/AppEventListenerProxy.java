// Stand-in for Mobile Ads' IAppEventListener proxy: wraps a listener binder from elsewhere.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class AppEventListenerProxy implements IAppEventListener {
    public final IBinder binder;

    public AppEventListenerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
