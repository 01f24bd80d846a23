// Stand-in for AndroidX Fragment's FragmentHostCallback: ties the hosting activity to its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    public final Activity activity;
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
        mFragmentManager = new FragmentManager(activity);
    }
}
