/*
 * Starts the Help activity from the settings fragment's host activity when its entry is tapped,
 * and reports the click as handled. The fragment must be attached so that getActivity() has an
 * activity to start from.
 */
package com.bribevan.citizencalculator;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.OnPreferenceClickListener;
import androidx.preference.Preference;

/**
 * Opens the help page.
 */
public final class HelpClickListener implements OnPreferenceClickListener {

    public final CalcMenu.SettingsFragment fragment;

    public HelpClickListener(CalcMenu.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.getActivity();
        activity.startActivity(new Intent(activity, Help.class));
        return true;
    }
}
