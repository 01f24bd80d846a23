// Stand-in for Play Core's ReviewManager: holds the review client in i and a main-thread Handler in j_2.
package l0;

import android.os.Handler;
import android.os.Looper;

public class b_2 {
    public final Object i;
    public final Handler j_2 = new Handler(Looper.getMainLooper());

    public b_2(Object client) {
        this.i = client;
    }
}
