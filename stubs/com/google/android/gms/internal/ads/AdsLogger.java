// Stand-in for Mobile Ads' client logger.
package j1;

import android.util.Log;

public final class j {
    public static void c(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void i(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
