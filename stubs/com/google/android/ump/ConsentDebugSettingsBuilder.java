// Stand-in for the consent SDK's ConsentDebugSettings.Builder: the app never attaches what it builds.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;

public class ConsentDebugSettingsBuilder {
    // Debug geography, and test device ids.
    public int debugGeography;
    /**
     * The SDK hides this list behind addTestDeviceHashedId.
     */
    public Object testDeviceHashedIds = new ArrayList<String>();

    public ConsentDebugSettingsBuilder(Context context) {
    }

    // The result is unused, so there is nothing to build.
    public void build() {
    }
}
