// Stand-in for Mobile Ads' InterstitialAd: loading always succeeds with an InterstitialAdImpl.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

public abstract class InterstitialAd {
    // Answers the load callback on the main thread, as the real load does.
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // The unit id and request are ignored, while the library fetches over the network and can
        // fail.
        InterstitialAdImpl ad = new InterstitialAdImpl();
        new Handler(Looper.getMainLooper()).post(() -> callback.d(ad));
    }

    // Shows the ad.
    public abstract void show(Activity activity);
}
