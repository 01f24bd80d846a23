// Stand-in for AndroidX Fragment's FragmentController: holds the activity's host callbacks.
package f0;

import android.app.Activity;

public class FragmentController {
    public final v_2 i;

    public FragmentController(Activity activity) {
        i = new v_2(activity);
    }
}
