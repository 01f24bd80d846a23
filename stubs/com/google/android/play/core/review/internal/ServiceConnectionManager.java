// Stand-in for Play Core's service connection: runs requests on the main thread.
package com.google.android.play.core.review.internal;

import android.os.Handler;
import android.os.Looper;

public class ServiceConnectionManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
