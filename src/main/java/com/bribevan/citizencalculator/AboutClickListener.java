/*
 * Answers a tap on the settings entry by building an alert from the hosting fragment's activity
 * and showing it. The title joins the app name and version label resources with one space, the
 * message is fixed text, and a single OK button closes the dialog.
 */
package com.bribevan.citizencalculator;

import android.app.Activity;

import androidx.preference.OnPreferenceClickListener;
import androidx.preference.Preference;

import compat.AlertParams;

import dialogs.DialogBuilder;

/**
 * Shows the app name, its version and a line about the app in a dialog.
 */
public final class AboutClickListener implements OnPreferenceClickListener {

    public final CalcMenu.SettingsFragment fragment;

    public AboutClickListener(CalcMenu.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The activity is fetched at tap time, so the listener keeps no context of its own. The
        // fragment must still be attached, or getActivity() returns null.
        Activity activity = fragment.getActivity();
        DialogBuilder builder = new DialogBuilder(activity);
        AlertParams params = (AlertParams) builder.params;
        params.title = fragment.getString(R.string.app_name) + " " + fragment.getString(R.string.version_label);
        params.message = "A desk calculator with a checkable tape, grand total, memory, markup and tax keys, "
                + "and a history of finished calculations.";
        params.positiveButtonText = activity.getText(android.R.string.ok);
        builder.create().show();
        // Returning true marks the click as handled.
        return true;
    }
}
