// Stand-in for AndroidX Fragment's FragmentController: holds the activity's host callbacks.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentController {
    public final FragmentHostCallback mHost;

    public FragmentController(Activity activity) {
        mHost = new FragmentHostCallback(activity);
    }
}
