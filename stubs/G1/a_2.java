// Stand-in for AndroidX Core's WindowCompat: lets the content draw behind the system bars.
package G1;

import android.view.Window;

public class a_2 {
    /** setDecorFitsSystemWindows */
    public static void D(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
