/*
 * Routes full-screen ad events to one of three targets, chosen by kind. Kind 0 clears the
 * activity's adView and logs. Kind 1 clears the activity's interstitialAd, reached through an
 * AdPromptDialogListener. Any other kind forwards open and close events to a mediation adapter
 * listener over a remote interface. BasicTaskRunnable installs kind 0 before showing an
 * interstitial, and AdPromptDialogListener installs kind 1 before showing the object kept in
 * interstitialAd. Because both a() and e() clear the stored reference, the same loaded object is
 * not offered again from those fields; a new one has to be loaded first.
 */
package app.calc.ui;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.os.RemoteException;
import android.util.Log;

import com.bribevan.citizencalculator.Basic;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.IMediationAdapterListener;
import com.google.android.gms.internal.ads.MediationInterstitialListenerAdapter;

/**
 * Full-screen ad callback for the calculator's interstitial ad (0), the rewarded ad (1)
 * and the mediation adapter's listener (2).
 */
public final class AdCallback extends FullScreenContentCallback {
    /**
     * kind 0 expects a Basic, 1 an AdPromptDialogListener, any other kind a MediationInterstitialListenerAdapter.
     */
    public final int kind;
    /**
     * Each callback casts target according to kind, so a target of the wrong type for its kind
     * fails with ClassCastException only when the event arrives.
     */
    public final Object target;

    /**
     * Used for kinds 0 and 1 with a matching target; any other kind value takes the mediation
     * branch.
     */
    public AdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The adapter argument is not stored, and kind 2 sends every event down the default branch.
     */
    public AdCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.kind = 2;
        this.target = listener;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 1:
                AdPromptDialogListener listener = (AdPromptDialogListener) target;
                // Set the ad reference to null so you don't show the ad a second time.
                listener.activity.interstitialAd = null;
                break;
            case 0:
                Log.d("TAG", "The ad was dismissed.");
                ((Basic) target).adView = null;
                break;
            default:
                MediationInterstitialListenerAdapter adapterListener = (MediationInterstitialListenerAdapter) target;
                // The main-thread check runs first, before anything is logged or forwarded.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                // Called when the ad is closed.
                AdsLogger.debug("Adapter called onAdClosed.");
                // A RemoteException from the listener is logged and not rethrown, so the dismissal
                // still finishes on this side.
                try {
                    ((IMediationAdapterListener) adapterListener.listener).onAdClosed();
                } catch (RemoteException e) {
                    AdsLogger.warn("#007 Could not call remote method.", e);
                }
                break;
        }
    }

    /**
     * Only kind 0 reacts here, by logging. The stored ad reference is left in place, so the same
     * object stays available to a later mode-0 run.
     */
    @Override
    public void c() {
        switch (kind) {
            case 0:
                Log.d("TAG", "The ad failed to show.");
                break;
        }
    }

    @Override
    public final void e() {
        switch (kind) {
            case 1:
                AdPromptDialogListener listener = (AdPromptDialogListener) target;
                // Don't use ad reference a second time.
                listener.activity.interstitialAd = null;
                break;
            // Clearing adView as soon as the ad is shown means a later mode-0 run finds null and
            // shows nothing until mode 2 loads another interstitial.
            case 0:
                ((Basic) target).adView = null;
                Log.d("TAG", "The ad was shown.");
                break;
            default:
                MediationInterstitialListenerAdapter adapterListener = (MediationInterstitialListenerAdapter) target;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                // Called when ad is shown.
                AdsLogger.debug("Adapter called onAdOpened.");
                try {
                    ((IMediationAdapterListener) adapterListener.listener).onAdOpened();
                } catch (RemoteException e) {
                    AdsLogger.warn("#007 Could not call remote method.", e);
                }
                break;
        }
    }
}
