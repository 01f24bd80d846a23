// Stand-in for Mobile Ads' internal manager (MobileAds.initialize): initialising only marks it initialised.
package f1;

import android.content.Context;

public class J0_2 {
    private static final J0_2 instance = new J0_2();

    public final Object d = new Object();
    public final Object h = new Object();
    // Initialising, and initialised.
    public boolean f;
    public boolean g;
    // The settings service; there is none here.
    public i0 i;
    public Z0.p_2 j_2 = new Z0.p_2(new java.util.ArrayList());
    public H0_2 a;
    public H0_2 b;
    public H0_2 c;

    public static J0_2 c() {
        return instance;
    }

    // Connects the settings service; there is none here, so i stays null.
    public void a(Context context) {
    }

    public void b() {
        g = true;
        f = false;
    }
}
