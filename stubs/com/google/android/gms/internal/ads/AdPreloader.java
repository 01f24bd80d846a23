// Stand-in for Mobile Ads' per-format preloader: nothing is preloaded here.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

public class AdPreloader {
    public AdPreloader(Context context, AdFormat format) {
    }
}
