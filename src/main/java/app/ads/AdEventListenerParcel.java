/*
 * Holds a flag, an optional event listener and a token binder, and writes them as a safe-parcel
 * object with three numbered fields. The constructor turns the raw listener binder into an
 * IAppEventListener. writeToParcel turns it back into a binder with asBinder, so the listener and
 * the token both travel as binders. CREATOR, built from ParcelableCreator, is the reading side.
 */
package app.ads;

import com.google.android.gms.common.internal.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.AppEventListenerFlags;

import com.google.android.gms.internal.ads.AppEventListenerProxy;
import com.google.android.gms.internal.ads.IAppEventListener;

public final class AdEventListenerParcel extends AbstractSafeParcelable {

    public final boolean showAds;
    public final IAppEventListener listener;
    public final IBinder token;

    /**
     * A null listener binder leaves listener null, and writeToParcel then writes null for field 2.
     * The token is stored exactly as passed.
     */
    public AdEventListenerParcel(boolean showAds, IBinder listener, IBinder token){
        this.showAds = showAds;
        IAppEventListener l = null;
        if(listener != null){
            int flag = AppEventListenerFlags.value;
            // queryLocalInterface finds a local object only when this descriptor string matches
            // the one the listener's Binder registered in this process.
            IInterface i = listener.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            // Uses the local object when the binder belongs to this process and implements IAppEventListener;
            // otherwise it wraps the binder in AppEventListenerProxy.
            l = i instanceof IAppEventListener ? (IAppEventListener)i : new AppEventListenerProxy(listener);
        }
        this.listener = l;
        this.token = token;
    }

    public static final Parcelable.Creator<AdEventListenerParcel> CREATOR =
            new ParcelableCreator(20);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write must sit between beginObjectHeader and finishObjectHeader, which takes
        // the handle t. Field 1 gets a header of size 4 and then one int, 1 for true and 0 for
        // false.
        int t = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(showAds ? 1:0);
        SafeParcelWriter.writeIBinder(dest, 2, listener == null ? null : listener.asBinder());
        SafeParcelWriter.writeIBinder(dest, 3, token);
        SafeParcelWriter.finishObjectHeader(dest, t);
    }
}
