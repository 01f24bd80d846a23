// Stand-in for AndroidX Preference's PreferenceFragmentCompat: a fragment that shows its preference screen as a list.
package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public static final int MSG_BIND_PREFERENCES = 1;

    public PreferenceManager mPreferenceManager;
    /** Set once a screen is there to show. */
    public boolean mHavePrefs;
    /** Set once the list view exists. */
    public boolean mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == MSG_BIND_PREFERENCES)
            bind();
        return true;
    });
    public ListView list;

    public Preference findPreference(CharSequence key) {
        return mPreferenceManager.mPreferenceScreen == null ? null : mPreferenceManager.mPreferenceScreen.findPreference(key);
    }

    /** Sets the screen. */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate() {
        mPreferenceManager = new PreferenceManager(requireContext());
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        list = new ListView(requireContext());
        list.setOnItemClickListener((parent, row, position, id) ->
                ((Preference) parent.getItemAtPosition(position)).click());
        if (mHavePrefs)
            bind();
        mInitDone = true;
        return list;
    }

    /** bindPreferences: the screen's entries become the list's rows. */
    public void bind() {
        PreferenceScreen screen = mPreferenceManager.mPreferenceScreen;
        list.setAdapter(new PreferenceGroupAdapter(screen));
        screen.attached();
    }
}
