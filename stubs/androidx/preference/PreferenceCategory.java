// Stand-in for AndroidX Preference's PreferenceCategory: a titled section; its row is a header, not clickable.
package androidx.preference;

import android.content.Context;

public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context) {
        super(context);
    }

    @Override
    public boolean selectable() {
        return false;
    }
}
