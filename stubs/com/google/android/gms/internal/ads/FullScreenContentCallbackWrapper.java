// Stand-in for Mobile Ads' full-screen callback wrapper: holds the app's callback in h.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenContentCallbackWrapper {
    public FullScreenContentCallback h;

    public FullScreenContentCallbackWrapper(FullScreenContentCallback h) {
        this.h = h;
    }
}
