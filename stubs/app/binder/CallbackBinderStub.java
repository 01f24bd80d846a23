// Stand-in for AndroidX IResultReceiver.Stub: a Binder that hands each sent result to its callback.
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class CallbackBinderStub extends Binder implements CallbackBinder {
    public final ParcelableCallback callback;

    public CallbackBinderStub(ParcelableCallback callback) {
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Transaction 1 sends a result: the code, then the bundle (Parcel.writeBundle, may be null).
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION)
            return super.onTransact(code, data, reply, flags);
        // No interface token is checked before these reads, unlike a generated stub.
        callback.onCallback(data.readInt(), data.readBundle(getClass().getClassLoader()));
        return true;
    }
}
