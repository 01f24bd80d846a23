// Stand-in for AndroidX Preference's PreferenceGroup: an entry that holds other entries.
package androidx.preference;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m0.w_2;

public class PreferenceGroup extends Preference {
    public final List<Preference> V = new ArrayList<>();
    /** Ids of removed entries by key, kept until the handler clears them. */
    public final Map<String, Long> T = new HashMap<>();
    public final Handler U = new Handler(Looper.getMainLooper());
    public final Runnable a0 = () -> {
        synchronized (this) {
            T.clear();
        }
    };
    /** Set while the group is bound to a shown list. */
    public boolean Y;

    public PreferenceGroup(Context context) {
        super(context);
    }

    public void add(Preference preference) {
        V.add(preference);
        preference.O = this;
    }

    /** findPreference: this group, or an entry in it or in a nested group, with the key. */
    public Preference z(CharSequence key) {
        if (TextUtils.equals(r, key))
            return this;
        for (Preference preference : V) {
            if (TextUtils.equals(preference.r, key))
                return preference;
            if (preference instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) preference).z(key);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Override
    public void j(w_2 manager) {
        super.j(manager);
        for (Preference preference : V)
            preference.j(manager);
    }

    @Override
    public void attached() {
        Y = true;
        for (Preference preference : V)
            preference.attached();
    }

    @Override
    public void m() {
        Y = false;
        for (Preference preference : V)
            preference.m();
    }
}
