// Stand-in for Mobile Ads' AdFormat: the full-screen formats the app names.
package Z0;

public enum b_2 {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
