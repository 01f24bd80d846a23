// Stand-in for Mobile Ads' client singleton: holds the flag registry in flags.
package com.google.android.gms.internal.ads;

public class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final AdsFlagRegistry flags = new AdsFlagRegistry();
}
