// Stand-in for Mobile Ads' RequestConfiguration: the test device ids do not matter to the stand-in ads.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public RequestConfiguration(List testDeviceIds) {
    }
}
