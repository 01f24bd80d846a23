// Stand-in for Mobile Ads' LoadAdError: the stand-in ads always load, so it is never made.
package Z0;

public class l_2 {
}
