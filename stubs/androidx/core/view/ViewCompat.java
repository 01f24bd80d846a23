// Stand-in for AndroidX Core's ViewCompat: its map of view animators (the app only reads it).
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat {
    public static WeakHashMap<View, Object> sViewPropertyAnimatorMap = new WeakHashMap<>();

    // Its API 21 part: sets a window-insets listener on a view.
    public static class Api21Impl {
        public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
            // A null listener throws here, while AndroidX accepts null to clear the listener.
            view.setOnApplyWindowInsetsListener(listener::onApplyWindowInsets);
        }
    }
}
