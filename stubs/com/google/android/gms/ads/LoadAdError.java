// Stand-in for Mobile Ads' LoadAdError: the stand-in ads always load, so it is never made.
package com.google.android.gms.ads;

public class LoadAdError {
}
