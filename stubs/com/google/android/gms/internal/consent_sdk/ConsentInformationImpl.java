// Stand-in for the consent SDK's ConsentInformation implementation: ads may be requested once a consent update ran.
package com.google.android.gms.internal.consent_sdk;

public class ConsentInformationImpl {
    public final ConsentSdkComponent component;
    public final Object lock = new Object();
    public final RequestLog requestLog = new RequestLog();
    // An update was asked for, and one ran.
    public boolean updateRequested;
    public boolean updated;

    public ConsentInformationImpl(ConsentSdkComponent component) {
        this.component = component;
    }

    // No consent form is needed here, so a finished update allows ads.
    public boolean canRequestAds() {
        return updated;
    }
}
