// Stand-in for Play Core's ReviewManager implementation: holds the review client and a main-thread Handler.
package com.google.android.play.core.review.internal;

import android.os.Handler;
import android.os.Looper;

public class ReviewManagerImpl {
    public final ReviewServiceClient client;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReviewManagerImpl(ReviewServiceClient client) {
        this.client = client;
    }
}
