// Stand-in for Mobile Ads' AdRequest: an ad request carries nothing here.
package Z0;

public class g {
    public g(f_2 builder) {
    }
}
