// Stand-in for Mobile Ads' mediation interstitial listener: holds the adapter listener (an IMediationAdapterListener) in listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class MediationInterstitialListenerAdapter implements MediationInterstitialListener {
    public Object listener;
}
