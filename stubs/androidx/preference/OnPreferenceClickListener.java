// Stand-in for AndroidX Preference's click listener (Preference.OnPreferenceClickListener).
package androidx.preference;

public interface OnPreferenceClickListener {
    boolean onPreferenceClick(Preference preference);
}
