// Stand-in for AndroidX Preference's SwitchPreference: an on/off entry whose switch toggles on a click.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    public SwitchPreference(Context context) {
        super(context);
    }

    public boolean checked() {
        return mPreferenceManager.getSharedPreferences().getBoolean(mKey, defaultValue != null && (Boolean) defaultValue);
    }

    @Override
    public void onClick() {
        // The toggle is stored without asking a change listener, unlike the library.
        persist(!checked());
        changed();
    }

    @Override
    public View row() {
        LinearLayout row = (LinearLayout) super.row();
        Switch toggle = new Switch(context);
        toggle.setChecked(checked());
        // The row takes the click, so the switch only shows the state.
        toggle.setClickable(false);
        toggle.setFocusable(false);
        row.addView(toggle);
        return row;
    }
}
