// Stand-in for Play Core's ReviewInfo implementation: the confirmation intent, and whether the flow is a no-op.
package com.google.android.play.core.review.internal;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }
}
