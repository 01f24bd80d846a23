// Stand-in for Mobile Ads' AdRequest.Builder: nothing to configure here.
package com.google.android.gms.ads;

public class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
