// Stand-in for Mobile Ads' FullScreenContentCallback: the events of a full-screen ad; subclasses override what they need.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    // The ad was dismissed.
    public void a() {
    }

    // The ad failed to show.
    public void c() {
    }

    // The ad was shown.
    public void e() {
    }
}
