/*
 * When the entry is tapped and the fragment holds a loaded rewarded ad, attaches a
 * FullScreenAdListener and passes the ad the activity and a callback. That callback stores a
 * "noad_until" time one day ahead in the "saved_data" preferences and rewrites the entry's
 * summary. The tap is consumed whether or not an ad existed.
 */
package com.bribevan.citizencalculator;

import android.content.SharedPreferences;

import androidx.preference.OnPreferenceClickListener;
import androidx.preference.Preference;

/**
 * Shows the loaded rewarded ad when the reward entry is tapped; watching it gives a day without
 * ads. With no loaded ad the tap does nothing.
 */
public final class RewardClickListener implements OnPreferenceClickListener {
    public final CalcMenu.SettingsFragment fragment;

    public RewardClickListener(CalcMenu.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (fragment.mRewardedAd != null) {
            // FullScreenAdListener drops the ad once it shows, so it cannot be shown twice.
            fragment.mRewardedAd.c.h = new FullScreenAdListener(this);
            fragment.mRewardedAd.b(fragment.getActivity(), rewardItem -> grantReward());
        }
        return true;
    }

    // 86,400,000 ms is 24 hours, as AdPromptDialogListener grants; the entry then shows the days
    // left the way CalcMenu.SettingsFragment.onResume() does.
    private void grantReward() {
        long noAdUntil = System.currentTimeMillis() + 86400000;
        SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("saved_data", 0).edit();
        editor.putLong("noad_until", noAdUntil);
        // commit() writes synchronously, so the new time is stored before the summary changes.
        editor.commit();
        // Integer division plus one counts a part day as a whole. Just after the grant, the
        // difference is a little under 86,400,000 ms, so 0 + 1 gives 1 day.
        fragment.findPreference("reward").setSummary(fragment.getResources().getString(R.string.noad_until,
                (noAdUntil - System.currentTimeMillis()) / android.text.format.DateUtils.DAY_IN_MILLIS + 1));
    }
}
