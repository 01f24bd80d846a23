// Stand-in for Mobile Ads' RequestConfiguration: the test device ids do not matter to the stand-in ads.
package Z0;

import java.util.List;

public class p_2 {
    public p_2(List testDeviceIds) {
    }
}
