// Stand-in for a Mobile Ads flag: off, so initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public class AdsFlag {
    public static final AdsFlag initOnDefaultExecutor = new AdsFlag();
    public static final AdsFlag initOnAlternateExecutor = new AdsFlag();

    public Object value() {
        return Boolean.FALSE;
    }
}
