// Stand-in for Mobile Ads' internal singleton: holds the util in util.
package com.google.android.gms.internal.ads;

public class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final AdsUtil util = new AdsUtil();
}
