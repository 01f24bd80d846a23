/*
 * Load callback that records its result on the settings fragment. A failure sets mRewardedAd to
 * null. d() casts its argument to Ze and stores it, then sets the "reward" entry's summary to a
 * fixed text and its title to R.string.reward_watch.
 */
package com.bribevan.citizencalculator;

import com.google.android.gms.ads.LoadAdError;

import androidx.preference.Preference;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.Ze;

public final class RewardAdCallback extends AdLoadCallback {

    public final CalcMenu.SettingsFragment fragment;

    public RewardAdCallback(CalcMenu.SettingsFragment f) {
        fragment = f;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        fragment.mRewardedAd = null;
    }

    @Override
    public final void d(Object rewardedAd) {
        fragment.mRewardedAd = (Ze) rewardedAd;
        Preference reward = fragment.findPreference("reward");
        reward.setSummary("\u25b6\ufe0f");
        reward.setTitle(fragment.getString(R.string.reward_watch));
    }
}
