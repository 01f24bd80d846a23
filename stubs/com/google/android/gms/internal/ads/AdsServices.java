// Stand-in for Mobile Ads' internal singleton: holds the util in c.
package e1;

import i1.H_2;

public class l_2 {
    public static final l_2 C = new l_2();
    public final H_2 c = new H_2();
}
