// Stand-in for Mobile Ads' AdFormat: the full-screen formats the app names.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
