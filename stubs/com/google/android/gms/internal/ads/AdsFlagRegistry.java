// Stand-in for Mobile Ads' flag registry: every flag reads its own value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdsFlagRegistry {
    public static final AdsFlag backgroundInit = new AdsFlag();

    // Loads the flags; there is nothing to load here.
    public static void initialize(Context context) {
    }

    public Object get(AdsFlag flag) {
        return flag.value();
    }
}
