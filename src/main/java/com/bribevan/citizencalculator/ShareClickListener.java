/*
 * Builds a plain-text ACTION_SEND intent whose subject is the app name. Its body names the app and
 * appends a store page address that ends in this package's name. The user then picks the sending
 * app from a chooser titled with the tapped preference's title.
 */
package com.bribevan.citizencalculator;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.OnPreferenceClickListener;
import androidx.preference.Preference;

/**
 * Offers a line about the app with its store address to any app that can send text.
 */
public final class ShareClickListener implements OnPreferenceClickListener {

    public final CalcMenu.SettingsFragment fragment;

    public ShareClickListener(CalcMenu.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.getActivity();
        String appName = fragment.getString(R.string.app_name);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, appName);
        send.putExtra(Intent.EXTRA_TEXT, "Try " + appName + ", a desk calculator with a tape: "
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A chooser makes the user pick each time instead of reusing a default app.
        activity.startActivity(Intent.createChooser(send, preference.title));
        return true;
    }
}
