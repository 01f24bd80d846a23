// Stand-in for AndroidX Preference's PreferenceManager: the default settings file, its batched editor and the shown screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Context context;
    /** While set, edits gather in mEditor until the caller applies them. */
    public boolean mNoCommit;
    public SharedPreferences.Editor mEditor;
    public PreferenceScreen mPreferenceScreen;
    public SharedPreferences prefs;
    public long nextId;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences getSharedPreferences() {
        if (prefs == null)
            prefs = context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
        return prefs;
    }

    /** getEditor */
    public SharedPreferences.Editor editor() {
        if (!mNoCommit)
            return getSharedPreferences().edit();
        if (mEditor == null)
            mEditor = getSharedPreferences().edit();
        return mEditor;
    }

    public long nextId() {
        // Not synchronized, unlike the library's getNextId.
        return nextId++;
    }
}
