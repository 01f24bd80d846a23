// Stand-in for Mobile Ads' interstitial ad: showing reports shown, then dismissed, to the attached callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdImpl extends InterstitialAd {
    public FullScreenContentCallbackWrapper callback;
    // The ad manager: it keeps the full-screen callback that show() reports to.
    public final IAdManager adManager = callback -> this.callback = callback;

    @Override
    public void show(Activity activity) {
        if (callback != null) {
            callback.h.e();
            callback.h.a();
        }
    }
}
