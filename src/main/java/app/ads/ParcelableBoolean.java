package app.ads;

import com.google.android.gms.common.internal.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBoolean extends AbstractSafeParcelable {

    public final boolean enabled;

    public ParcelableBoolean(boolean enabled) {
        this.enabled = enabled;
    }

    public static final Parcelable.Creator<ParcelableBoolean> CREATOR =
            new ParcelableCreator(19);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The handle t from beginObjectHeader is passed to finishObjectHeader at the end, so every field write must stay between
        // these two calls.
        int t = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeHeader(dest, 1, 4);
        // Stored as an int: 1 for true, 0 for false.
        dest.writeInt(enabled ? 1:0);
        SafeParcelWriter.finishObjectHeader(dest, t);
    }
}
