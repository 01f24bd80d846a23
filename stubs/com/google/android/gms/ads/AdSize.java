// Stand-in for Mobile Ads' AdSize: a banner size in dp.
package Z0;

import android.content.Context;

public class h_2 {
    public final int width;
    public final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Anchored adaptive banner: the given width, and the standard banner height of 50 dp.
    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp, 50);
    }
}
