// Stand-in for Play Core's service connection: runs requests on the main thread.
package s2;

import android.os.Handler;
import android.os.Looper;

public class j {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}
