// Stand-in for Play services' AbstractSafeParcelable: a Parcelable whose subclasses write the SafeParcel format.
package C1;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
