// Stand-in for AndroidX Core's ViewCompat.Api21Impl: sets a window-insets listener on a view.
package Q;

import android.view.View;

public class E_2 {
    /** setOnApplyWindowInsetsListener */
    public static void u(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener::onApplyWindowInsets);
    }
}
