// Stand-in for AndroidX Preference's PreferenceFragmentCompat: a fragment that shows its preference screen as a list.
package m0;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import f0.Fragment;

public abstract class r_2 extends Fragment {
    public static final int MSG_BIND_PREFERENCES = 1;

    public w_2 e0;
    /** Set once a screen is there to show. */
    public boolean g0;
    /** Set once the list view exists. */
    public boolean h0;
    public final Handler j0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == MSG_BIND_PREFERENCES)
            bind();
        return true;
    });
    public ListView list;

    /** findPreference */
    public Preference Q(CharSequence key) {
        return e0.g == null ? null : e0.g.z(key);
    }

    /** onCreatePreferences: sets the screen. */
    public abstract void R(String rootKey);

    @Override
    public void onCreate() {
        e0 = new w_2(J());
        R(null);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        list = new ListView(J());
        list.setOnItemClickListener((parent, row, position, id) ->
                ((Preference) parent.getItemAtPosition(position)).click());
        if (g0)
            bind();
        h0 = true;
        return list;
    }

    /** bindPreferences: the screen's entries become the list's rows. */
    public void bind() {
        PreferenceScreen screen = e0.g;
        list.setAdapter(new u_2(screen));
        screen.attached();
    }
}
