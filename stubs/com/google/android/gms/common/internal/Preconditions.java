// Stand-in for Play services' Preconditions: checkMainThread.
package B1;

import android.os.Looper;

public class v_2 {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
