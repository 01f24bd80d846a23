// Stand-in for Mobile Ads' background initialisation task: initialises the manager.
package com.google.android.gms.internal.ads;

public class InitializationTask implements Runnable {
    public final MobileAdsManager manager;

    public InitializationTask(MobileAdsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.initialize();
    }
}
