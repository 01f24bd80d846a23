// Stand-in for Play services' SafeParcelWriter: an object header, then fields each led by its id and size.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;

public final class SafeParcelWriter {
    // A header is (size << 16 | id) in one int, or 0xFFFF0000 | id followed by the size.
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    // Writes a header whose size finishObjectHeader fills in later; returns where the data starts.
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // A null binder leaves the field out; the reader then keeps null.
    public static void writeIBinder(Parcel parcel, int id, IBinder binder) {
        // Play services' writeIBinder also takes a writeNull flag that writes an empty field for
        // null; here null is always left out.
        if (binder == null)
            return;
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }
}
