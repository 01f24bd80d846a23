// Stand-in for Play Core's ReviewInfo implementation: the confirmation intent, and whether the flow is a no-op.
package r2;

import android.app.PendingIntent;

public class c_2 extends b_2 {
    public final PendingIntent h;
    public final boolean i;

    public c_2(PendingIntent h, boolean i) {
        this.h = h;
        this.i = i;
    }
}
