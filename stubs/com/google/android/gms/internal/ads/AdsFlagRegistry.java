// Stand-in for Mobile Ads' flag registry: every flag reads its own value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class O9 {
    public static final oa sc = new oa();

    // Loads the flags; there is nothing to load here.
    public static void a(Context context) {
    }

    public Object a(oa flag) {
        return flag.r();
    }
}
