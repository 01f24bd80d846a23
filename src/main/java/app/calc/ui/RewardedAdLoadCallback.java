package app.calc.ui;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.Ze;

/**
 * Callback for handling ad-loading response for rewarded ad variant.
 */
public final class RewardedAdLoadCallback extends AdLoadCallback {
    public final BasicTaskRunnable owner;

    public RewardedAdLoadCallback(BasicTaskRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failed load leaves no rewarded ad, so mode 0 skips the rewarded prompt.
        owner.activity.interstitialAd = null;
    }

    @Override
    public final void d(Object rewarded) {
        Ze y = (Ze) rewarded;
        // The rewarded ad is kept in the interstitialAd field.
        owner.activity.interstitialAd = y;
    }
}
