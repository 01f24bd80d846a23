// Stand-in for AndroidX Fragment's FragmentHostCallback: ties the hosting activity to its fragment manager.
package f0;

import android.app.Activity;

public class v_2 {
    public final Activity activity;
    public final L m;

    public v_2(Activity activity) {
        this.activity = activity;
        m = new L(activity);
    }
}
