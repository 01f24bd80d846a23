/*
 * Drives the calculator's ad schedule and one display reset, with the behaviour picked by mode.
 * Mode 2 reads saved counters from savedDataPrefs and places a banner. Once enough time or
 * calculations have passed, it also starts loading a full-screen ad and sets adKind to match; the
 * load callbacks fill adView or interstitialAd later. Mode 0, which mode 1 posts to the UI thread,
 * shows whatever adKind names when equalsFlag is set, then records the prompt and resets the
 * calculation count. The default mode clears replay state and restores the display from
 * savedValue.
 */
package app.calc.ui;

import compat.AlertParams;
import dialogs.DialogBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;

import com.bribevan.citizencalculator.Basic;
import com.bribevan.citizencalculator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequestBuilder;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.Ze;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.AdsLogger;

import com.google.android.gms.internal.ads.IAdManager;
import com.google.android.gms.internal.ads.FullScreenContentCallbackWrapper;

public final class BasicTaskRunnable implements Runnable {

    /**
     * The mode of Runnable to be implemented
     * 0: Show the prepared full-screen ad or reward prompt
     * 1: Run mode 0 on the UI thread
     * 2: Load the banner and prepare a full-screen ad
     * otherwise: Reset replay state and restore the display value
     */
    public final int mode;
    /**
     * All state is read from and written to this activity's fields and its savedDataPrefs; the
     * runnable keeps nothing else.
     */
    public final Basic activity;

    public BasicTaskRunnable(Basic activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            // Show the prepared full-screen ad or reward prompt
            case 0:
                // Nothing happens unless equalsFlag is set. The flag is cleared only after an ad
                // or dialog is actually shown, so a run with no loaded ad leaves it set for the
                // next run.
                if (activity.equalsFlag) {
                    // Show the loaded interstitial ad
                    if (activity.adKind == 'i') {
                        InterstitialAd adView = activity.adView;
                        if (adView != null) {
                            // Kind 0 makes AdCallback clear activity.adView when the ad is shown
                            // or dismissed.
                            AdCallback fullScreenContentCallback =
                                    new AdCallback(0, activity);
                            InterstitialAdImpl interstitial = (InterstitialAdImpl) adView;
                            try {
                                // If the ad has no manager, the callback is simply not installed,
                                // but show() below still runs.
                                IAdManager client = interstitial.adManager;
                                if (client != null) {
                                    client.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(fullScreenContentCallback));
                                }
                            } catch (RemoteException e) {
                                AdsLogger.warn("#007 Could not call remote method.", e);
                            }
                            activity.adView.show(activity);
                            // Stores the show time as date_adPrompt and zeroes count_calcOp. It
                            // also raises count_adPrompt from the in-memory adCounter, e.g. 2
                            // becomes 3, so the next mode 2 picks a rewarded ad. Mode 2 reads all
                            // three values back.
                            SharedPreferences.Editor editor = activity.savedDataPrefs.edit();
                            editor.putLong("date_adPrompt", System.currentTimeMillis());
                            editor.putInt("count_adPrompt", activity.adCounter+1);
                            editor.putInt("count_calcOp", 0);
                            editor.commit();
                            activity.equalsFlag = false;
                        }
                    } else if (activity.adKind == 'r') {
                        // Offer the loaded rewarded ad in a dialog
                        if (activity.interstitialAd != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // The dialog is built only while the activity is neither finishing nor
                            // destroyed, since a dialog cannot be shown on a closing activity's
                            // window.
                            DialogBuilder adDialogBuilder = new DialogBuilder(activity);
                            String title = activity.getString(R.string.ad_prompt_title);
                            AlertParams params = (AlertParams) adDialogBuilder.params;
                            params.title = title;
                            Context context = params.context;
                            params.message = context.getText(R.string.ad_prompt_message);
                            params.icon = activity.getApplicationInfo().loadIcon(activity.getPackageManager());
                            // Mode 1 of AdPromptDialogListener shows the object in interstitialAd
                            // and grants the reward. Mode 0, on the decline button, just clears
                            // interstitialAd.
                            AdPromptDialogListener positiveListener = new AdPromptDialogListener(activity, 1);
                            params.positiveButtonText = context.getText(R.string.ad_prompt_watch);
                            params.positiveButtonListener = positiveListener;
                            AdPromptDialogListener negativeListener = new AdPromptDialogListener(activity, 0);
                            params.negativeButtonText = params.context.getText(R.string.ad_prompt_decline);
                            params.negativeButtonListener = negativeListener;
                            // Display the alert dialog on interface
                            adDialogBuilder.create().show();
                            // The same bookkeeping as the interstitial path happens as soon as the
                            // dialog is shown, before the user picks a button, so declining still
                            // counts as a prompt.
                            SharedPreferences.Editor editor = activity.savedDataPrefs.edit();
                            editor.putLong("date_adPrompt", System.currentTimeMillis());
                            editor.putInt("count_adPrompt", activity.adCounter+1);
                            editor.putInt("count_calcOp", 0);
                            editor.commit();
                            activity.equalsFlag = false;
                        }
                    }
                }
                break;
            // Run mode 0 on the UI thread
            case 1:
                // Posting a fresh mode-0 runnable lets this mode be run from a background thread
                // while the ad and dialog code runs on the UI thread.
                activity.runOnUiThread(new BasicTaskRunnable(activity, 0));
                break;
            // Load the banner and prepare a full-screen ad
            case 2:
                // With no saved noad_until, the default 0 lies in the past and ads load. The
                // reward handler stores a future time here, which skips this whole block, banner
                // included.
                long frozenUntil = activity.savedDataPrefs.getLong("noad_until", 0);
                if (System.currentTimeMillis() > frozenUntil) {
                    activity.adController = new AdView(activity);
                    activity.adController.setAdUnitId(activity.getString(R.string.adid_basic_banner));
                    activity.adContainer.addView(activity.adController);
                    AdRequest adRequest = new AdRequest(new AdRequestBuilder(1));
                    // Banner sized to the screen width in dp
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(metrics);
                    // The banner width is the screen width in dp; for example, 1080 px at density
                    // 2.625 gives 411 dp after truncation.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density));
                    activity.adController.setAdSize(adSize);
                    activity.adController.loadAd(adRequest);

                    // These values are cached on the activity so mode 0 can write adCounter+1
                    // without another read.
                    activity.storedCalcOpCount = activity.savedDataPrefs.getInt("count_calcOp", 0);
                    activity.adPromptDate = activity.savedDataPrefs.getLong("date_adPrompt", 0);
                    activity.adCounter = activity.savedDataPrefs.getInt("count_adPrompt", 0);
                    // A zero date means no prompt has been recorded yet. The current time is saved
                    // as the starting point, and no full-screen ad is loaded on this run.
                    if (activity.adPromptDate == 0) {
                        SharedPreferences.Editor editor = activity.savedDataPrefs.edit();
                        editor.putLong("date_adPrompt", System.currentTimeMillis());
                        editor.putInt("count_adPrompt", 0);
                        editor.commit();
                    } else if ((System.currentTimeMillis() - activity.adPromptDate) / DateUtils.DAY_IN_MILLIS > 1
                            || activity.storedCalcOpCount > 5) {
                        // Prepare a full-screen ad after two days or more than 5 calculations
                        activity.reviewShown = true;

                        // This branch is reached when the whole-day count is above 1 (47 hours
                        // gives 1 and does not qualify, 48 hours gives 2) or when more than 5
                        // calculations are stored. Here count_adPrompt 1 or 3 gives 'r' and 0, 2
                        // or 4 gives 'i', so the kinds alternate as each shown prompt raises the
                        // count.
                        if (activity.adCounter > 0 && activity.adCounter%2 == 1) {
                            // Odd prompt counts load a rewarded ad
                            activity.adKind = 'r';
                            // adKind is set before loading so mode 0 shows the matching
                            // kind; the ad arrives later through the load callback.
                            AdRequest prReq = new AdRequest(new AdRequestBuilder(1));
                            // The RewardedAdLoadCallback passed here writes interstitialAd, the
                            // field that mode 0 checks for kind 'r'.
                            Ze.a(activity, activity.getString(R.string.adid_basic_reward), prReq, new RewardedAdLoadCallback(this));
                        } else {
                            // Otherwise load an interstitial ad
                            activity.adKind = 'i';
                            AdRequest pgReq = new AdRequest(new AdRequestBuilder(1));
                            // InterstitialLoadCallback writes the loaded ad to adView, or null on
                            // failure; mode 0 checks that field for kind 'i'.
                            InterstitialAd.load(activity, activity.getResources().getString(R.string.adid_basic_interstitial), pgReq,
                                    new InterstitialLoadCallback(this));
                        }
                    }
                }
                break;
            default:
                // The replay flags are cleared first, then the display depends on inputState. '='
                // only clears the expression, 'n' puts savedValue back as the entry, and 'o' shows
                // savedValue while the entry restarts at "0". Any other state leaves the display
                // as it is.
                activity.repLabel.setText("");
                activity.autoPlaying = false;
                activity.replaying = false;
                if (activity.inputState == '=') {
                    activity.expressionLabel.setText("");
                }
                // Restore the saved value as the current input
                if (activity.inputState == 'n') {
                    activity.currentInput = activity.savedValue;
                    activity.resultDisplay.setText(activity.formatter.formatNumber(Double.valueOf(activity.currentInput)));
                    activity.expressionLabel.setText("");
                }
                // Show the saved value and reset the current input
                if (activity.inputState == 'o') {
                    activity.currentInput = "0";
                    activity.resultDisplay.setText(activity.formatter.formatNumber(Double.valueOf(activity.savedValue)));
                }
                break;
        }
    }
}
