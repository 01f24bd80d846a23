/*
 * Receives the result of loading an interstitial for the BasicTaskRunnable that started it. The
 * InterstitialAd passed to d is stored in the activity's adView, or adView is set to null on
 * failure; mode 0 shows an interstitial only while adView is non-null.
 */
package app.calc.ui;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Callback for handling ad-loading response for interstitial ad variant.
 */
public final class InterstitialLoadCallback extends AdLoadCallback {
    public final BasicTaskRunnable owner;

    public InterstitialLoadCallback(BasicTaskRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        owner.activity.adView = null;
    }

    @Override
    public final void d(Object adReceived) {
        InterstitialAd x = (InterstitialAd) adReceived;
        owner.activity.adView = x;
    }
}
