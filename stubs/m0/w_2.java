// Stand-in for AndroidX Preference's PreferenceManager: the default settings file, its batched editor and the shown screen.
package m0;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public class w_2 {
    public final Context context;
    /** No-commit: while set, edits gather in d until the caller applies them. */
    public boolean e;
    public SharedPreferences.Editor d;
    public PreferenceScreen g;
    public SharedPreferences prefs;
    public long nextId;

    public w_2(Context context) {
        this.context = context;
    }

    /** getDefaultSharedPreferencesName */
    public static String a(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /** getSharedPreferences */
    public SharedPreferences c() {
        if (prefs == null)
            prefs = context.getSharedPreferences(a(context), Context.MODE_PRIVATE);
        return prefs;
    }

    /** getEditor */
    public SharedPreferences.Editor editor() {
        if (!e)
            return c().edit();
        if (d == null)
            d = c().edit();
        return d;
    }

    public long nextId() {
        return nextId++;
    }
}
