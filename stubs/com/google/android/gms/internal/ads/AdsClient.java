// Stand-in for Mobile Ads' client singleton: holds the flag registry in c.
package f1;

import com.google.android.gms.internal.ads.O9;

public class s_2 {
    public static final s_2 e = new s_2();
    public final O9 c = new O9();
}
