/*
 * Parcels itself as a strong binder. The first writeToParcel creates a CallbackBinderStub around
 * this object, and later writes reuse it. onCallback is empty here, so subclasses may override it.
 */
package app.binder;

import com.google.android.gms.common.internal.ParcelableCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCallback implements Parcelable {

    public CallbackBinder binder;

    public static final Parcelable.Creator<ParcelableCallback> CREATOR
            = new ParcelableCreator(18);

    public void onCallback(int code, Bundle data) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock stops two concurrent writes from each creating their own stub.
        synchronized (this) {
            if (binder == null)
                binder = new CallbackBinderStub(this);
            dest.writeStrongBinder(binder.asBinder());
        }
    }
}
