// Stand-in for Mobile Ads' interstitial ad: showing reports shown, then dismissed, to the attached callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import f1.L;
import f1.t_2;

public class nc extends k1.a_2 {
    public t_2 callback;
    // The ad manager: it keeps the full-screen callback that b() reports to.
    public final L c = callback -> this.callback = callback;

    @Override
    public void b(Activity activity) {
        if (callback != null) {
            callback.h.e();
            callback.h.a();
        }
    }
}
