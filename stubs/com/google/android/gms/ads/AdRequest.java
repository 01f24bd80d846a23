// Stand-in for Mobile Ads' AdRequest: an ad request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
