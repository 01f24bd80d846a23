// Stand-in for Mobile Ads' util: starts an intent.
package i1;

import android.content.Context;
import android.content.Intent;

public class H_2 {
    public static void u(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
