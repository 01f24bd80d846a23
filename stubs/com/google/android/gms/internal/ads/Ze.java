// Stand-in for Mobile Ads' RewardedAd: loading always succeeds; showing reports shown, grants the reward once, then reports dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import Z0.OnUserEarnedRewardListener;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class Ze {
    // Holds the full-screen callback in its field h.
    public final FullScreenContentCallbackWrapper c = new FullScreenContentCallbackWrapper(null);

    // Answers the load callback on the main thread, as the real load does.
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        Ze ad = new Ze();
        new Handler(Looper.getMainLooper()).post(() -> callback.d(ad));
    }

    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        if (c.h != null) {
            c.h.e();
        }
        listener.x(null);
        if (c.h != null) {
            c.h.a();
        }
    }
}
