// Stand-in for Play Core's review service client: the review service is always there.
package com.google.android.play.core.review.internal;

import android.content.Context;

public class ReviewServiceClient {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final Context context;
    public final String packageName;
    public final ServiceConnectionManager connectionManager = new ServiceConnectionManager();

    public ReviewServiceClient(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
