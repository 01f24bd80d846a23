// Stand-in for AndroidX Core's ViewCompat: its map of view animators (the app only reads it).
package Q;

import android.view.View;

import java.util.WeakHashMap;

public class P_2 {
    public static WeakHashMap<View, Object> a = new WeakHashMap<>();
}
