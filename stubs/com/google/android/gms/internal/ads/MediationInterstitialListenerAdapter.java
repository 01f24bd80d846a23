// Stand-in for Mobile Ads' mediation interstitial listener: holds the adapter listener (a Yc) in i.
package com.google.android.gms.internal.ads;

public class cu implements l1.j {
    public Object i;
}
