// Stand-in for Mobile Ads' AdRequest.Builder: nothing to configure here.
package Z0;

public class f_2 {
    public f_2(int kind) {
    }
}
