// Stand-in for Mobile Ads' per-format preloader: nothing is preloaded here.
package f1;

import android.content.Context;

public class H0_2 {
    public H0_2(Context context, Z0.b_2 format) {
    }
}
