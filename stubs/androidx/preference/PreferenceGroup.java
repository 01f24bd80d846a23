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

public class PreferenceGroup extends Preference {
    public final List<Preference> mPreferences = new ArrayList<>();
    /** Ids of removed entries by key, kept until the handler clears them. */
    public final Map<String, Long> mIdRecycleCache = new HashMap<>();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mClearRecycleCacheRunnable = () -> {
        synchronized (this) {
            mIdRecycleCache.clear();
        }
    };
    /** Set while the group is bound to a shown list. */
    public boolean mAttachedToHierarchy;

    public PreferenceGroup(Context context) {
        super(context);
    }

    public void add(Preference preference) {
        // Only appends; the library's addPreference also assigns an order, attaches the entry when
        // the group is already attached, and notifies the hierarchy.
        mPreferences.add(preference);
        preference.mParentGroup = this;
    }

    /** This group, or an entry in it or in a nested group, with the key. */
    public Preference findPreference(CharSequence key) {
        // Here a null key matches a keyless group or entry, where the library throws
        // IllegalArgumentException.
        if (TextUtils.equals(mKey, key))
            return this;
        for (Preference preference : mPreferences) {
            if (TextUtils.equals(preference.mKey, key))
                return preference;
            if (preference instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) preference).findPreference(key);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference preference : mPreferences)
            preference.onAttachedToHierarchy(manager);
    }

    @Override
    public void attached() {
        mAttachedToHierarchy = true;
        for (Preference preference : mPreferences)
            preference.attached();
    }

    @Override
    public void onDetached() {
        mAttachedToHierarchy = false;
        for (Preference preference : mPreferences)
            preference.onDetached();
    }
}
