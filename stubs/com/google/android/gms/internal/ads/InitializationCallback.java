// Stand-in for Mobile Ads' initialisation callback, handed to the settings service.
package com.google.android.gms.internal.ads;

public class InitializationCallback {
    public InitializationCallback(MobileAdsManager manager) {
    }
}
