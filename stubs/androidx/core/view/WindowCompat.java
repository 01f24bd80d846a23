// Stand-in for AndroidX Core's WindowCompat: lets the content draw behind the system bars.
package androidx.core.view;

import android.view.Window;

public class WindowCompat {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        // This always calls the API 30 method; AndroidX uses system UI flags below API 30.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
