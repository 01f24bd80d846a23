// Stand-in for Mobile Ads' full-screen callback wrapper: holds the app's callback in h.
package f1;

import Z0.v_2;

public class t_2 {
    public v_2 h;

    public t_2(v_2 h) {
        this.h = h;
    }
}
