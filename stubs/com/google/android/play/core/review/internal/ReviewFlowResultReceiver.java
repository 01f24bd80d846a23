// Stand-in for Play Core's review-flow result receiver: any result completes the flow task.
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewFlowResultReceiver extends ResultReceiver {
    public final TaskCompletionSource source;

    public ReviewFlowResultReceiver(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.task.setResult(null);
    }
}
