// Stand-in for a Mobile Ads flag: off, so initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public class oa {
    public static final oa a = new oa();
    public static final oa b = new oa();

    public Object r() {
        return Boolean.FALSE;
    }
}
