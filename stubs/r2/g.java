// Stand-in for Play Core's review service client: the review service is always there.
package r2;

import android.content.Context;

import s2.j;

public class g {
    public static final B0.a_2 c = new B0.a_2("ReviewService");

    public final Context context;
    public final String b;
    public final j a = new j();

    public g(Context context) {
        this.context = context;
        this.b = context.getPackageName();
    }
}
