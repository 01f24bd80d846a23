// Stand-in for a Mobile Ads class whose static flag is read when a listener binder is wrapped.
package com.google.android.gms.internal.ads;

public final class AppEventListenerFlags {
    public static int value;
}
