// Stand-in for AndroidX Preference's ListPreference: picks one of its entries in a dialog and stores its value.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;

    public ListPreference(Context context) {
        super(context);
    }

    public String value() {
        return mPreferenceManager.getSharedPreferences().getString(mKey, (String) defaultValue);
    }

    public int index(String value) {
        for (int n = 0; n < entryValues.length; n++)
            if (TextUtils.equals(entryValues[n], value))
                return n;
        return -1;
    }

    /** The entry of the current value, or null. */
    public CharSequence getEntry() {
        int n = index(value());
        return n < 0 ? null : entries[n];
    }

    @Override
    public void onClick() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries, index(value()), (dialog, which) -> {
                    dialog.dismiss();
                    // Stores the value with no change listener and no redraw, while the library's
                    // dialog asks callChangeListener and its setValue calls notifyChanged.
                    persist(entryValues[which].toString());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
