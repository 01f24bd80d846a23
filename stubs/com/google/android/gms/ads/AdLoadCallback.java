// Stand-in for Mobile Ads' AdLoadCallback: told when a full-screen ad loaded or failed.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    // The load failed.
    public void onAdFailedToLoad(LoadAdError error) {
    }

    // The load succeeded with the given ad.
    public void d(Object ad) {
    }
}
