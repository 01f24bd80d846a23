// Stand-in for an R8-merged Parcelable.Creator (a selector picks the class): 18 ParcelableCallback, 19 ParcelableBoolean, 20 AdEventListenerParcel.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.AdEventListenerParcel;
import app.ads.ParcelableBoolean;
import app.binder.ParcelableCallback;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int selector;

    public ParcelableCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (selector == 18) {
            // The callback was written as its bare binder; the copy sends through that same binder.
            IBinder binder = parcel.readStrongBinder();
            ParcelableCallback callback = new ParcelableCallback();
            callback.binder = () -> binder;
            return callback;
        }
        // SafeParcel: skip the object header's id, read its size, then each field by id.
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        boolean flag = false;
        IBinder listener = null;
        IBinder token = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
            int start = parcel.dataPosition();
            switch (header & 0xFFFF) {
                case 1: flag = parcel.readInt() != 0; break;
                case 2: listener = parcel.readStrongBinder(); break;
                case 3: token = parcel.readStrongBinder(); break;
            }
            // Unknown fields are skipped by their size.
            parcel.setDataPosition(start + size);
        }
        return selector == 19 ? new ParcelableBoolean(flag) : new AdEventListenerParcel(flag, listener, token);
    }

    @Override
    public Object[] newArray(int size) {
        switch (selector) {
            case 18: return new ParcelableCallback[size];
            case 19: return new ParcelableBoolean[size];
            default: return new AdEventListenerParcel[size];
        }
    }
}
