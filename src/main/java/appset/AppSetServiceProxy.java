/*
 * Wraps a binder as an IInterface, which AppSetClient.createServiceInterface returns when the
 * binder has no local proxy.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy implements IInterface {
    public final IBinder binder;

    public AppSetServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        // Returns the constructor's binder unchanged.
        return this.binder;
    }
}
