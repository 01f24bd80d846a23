package app.calc.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.bribevan.citizencalculator.Basic;

/**
 * Handles the buttons of the rewarded-ad prompt: 0 declines, otherwise the rewarded ad is shown.
 */
public final class AdPromptDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Basic activity;

    public AdPromptDialogListener(Basic activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int id) {
        switch (mode) {
            case 0:
                // Set the ad reference to null to avoid showing an ad a second time
                activity.interstitialAd = null;
                dialog.cancel();
                break;

            default:
                if (activity.interstitialAd != null) {
                    // Attached before showing so AdCallback kind 1 clears interstitialAd on show
                    // and dismissal.
                    activity.interstitialAd.c.h = new AdCallback(1, this);
                    activity.interstitialAd.b(activity, rewardItem -> handleUserEarnedReward(activity));
                } else {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                }
                break;
        }
    }

    // Grants the reward: no ads for a day, then restarts the calculator
    private void handleUserEarnedReward(Basic activity) {
        SharedPreferences.Editor editor = activity.savedDataPrefs.edit();
        // 86,400,000 ms is 24 hours; until then BasicTaskRunnable mode 2 loads no ads.
        editor.putLong("noad_until", System.currentTimeMillis()+86400000);
        editor.commit();
        final Intent intent = new Intent(activity, Basic.class);
        // Restarting gives a fresh Basic that runs ad setup again and now sees noad_until.
        activity.finishAffinity();
        activity.startActivity(intent);
        activity.adPromptDate = 0;
    }
}
