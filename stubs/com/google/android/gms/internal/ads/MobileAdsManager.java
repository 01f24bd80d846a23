// Stand-in for Mobile Ads' internal manager (MobileAds.initialize): initialising only marks it initialised.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

public class MobileAdsManager {
    private static final MobileAdsManager instance = new MobileAdsManager();

    // Guards the initialisation state, and the settings service with the request configuration.
    public final Object stateLock = new Object();
    public final Object settingManagerLock = new Object();
    // Initialising, and initialised.
    public boolean isInitializing;
    public boolean isInitialized;
    // The settings service; there is none here.
    public IMobileAdsSettingManager settingManager;
    public RequestConfiguration requestConfiguration = new RequestConfiguration(new java.util.ArrayList());
    public AdPreloader interstitialPreloader;
    public AdPreloader rewardedPreloader;
    public AdPreloader appOpenPreloader;

    public static MobileAdsManager getInstance() {
        return instance;
    }

    // Connects the settings service; there is none here, so settingManager stays null.
    public void connectSettingManager(Context context) {
    }

    public void initialize() {
        isInitialized = true;
        isInitializing = false;
    }
}
