package app.ads;

import B1.o_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBoolean extends C1.a_2 {

    public final boolean enabled;

    public ParcelableBoolean(boolean enabled) {
        this.enabled = enabled;
    }

    public static final Parcelable.Creator<ParcelableBoolean> CREATOR =
            new o_2(19);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The handle t from b0 is passed to e0 at the end, so every field write must stay between
        // these two calls.
        int t = Z2.b_2.b0(dest, 20293);
        Z2.b_2.Y(dest, 1, 4);
        // Stored as an int: 1 for true, 0 for false.
        dest.writeInt(enabled ? 1:0);
        Z2.b_2.e0(dest, t);
    }
}
