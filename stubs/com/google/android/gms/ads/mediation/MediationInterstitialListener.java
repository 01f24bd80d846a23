// Stand-in for Mobile Ads' MediationInterstitialListener.
package l1;

public interface j {
}
