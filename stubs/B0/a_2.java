// Stand-in for Play Core's logger.
package B0;

import android.util.Log;

import java.util.Locale;

public class a_2 {
    public final String h;

    public a_2(String h) {
        this.h = h;
    }

    public void d(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", g(h, format, args));
        }
    }

    public static String g(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
