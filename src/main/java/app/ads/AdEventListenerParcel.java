package app.ads;

import com.google.android.gms.common.internal.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.X7;

import f1.V_2;
import f1.W_2;

public final class AdEventListenerParcel extends AbstractSafeParcelable {

    public final boolean showAds;
    public final W_2 listener;
    public final IBinder token;

    public AdEventListenerParcel(boolean showAds, IBinder listener, IBinder token){
        this.showAds = showAds;
        W_2 l = null;
        // With no listener binder, the listener stays null and field 2 is written as null.
        if(listener != null){
            int flag = X7.i;
            IInterface i = listener.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            // Uses the local object when the binder belongs to this process and implements W_2;
            // otherwise it wraps the binder in V_2.
            l = i instanceof W_2 ? (W_2)i : new V_2(listener);
        }
        this.listener = l;
        this.token = token;
    }

    public static final Parcelable.Creator<AdEventListenerParcel> CREATOR =
            new ParcelableCreator(20);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int t = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(showAds ? 1:0);
        // Writes the binder behind the listener, or null when there is none.
        SafeParcelWriter.writeIBinder(dest, 2, listener == null ? null : listener.asBinder());
        SafeParcelWriter.writeIBinder(dest, 3, token);
        SafeParcelWriter.finishObjectHeader(dest, t);
    }
}
