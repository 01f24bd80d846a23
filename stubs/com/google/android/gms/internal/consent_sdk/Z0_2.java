// Stand-in for the consent SDK's ConsentInformation: ads may be requested once a consent update ran.
package com.google.android.gms.internal.consent_sdk;

public class Z0_2 {
    public final b_2 b;
    public final Object c = new Object();
    public final RequestLog d = new RequestLog();
    // An update was asked for, and one ran.
    public boolean e;
    public boolean updated;

    public Z0_2(b_2 b) {
        this.b = b;
    }

    // canRequestAds: no consent form is needed here, so a finished update allows ads.
    public boolean a() {
        return updated;
    }
}
