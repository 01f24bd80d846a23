// Stand-in for Play Core's review request: answers with a review info whose confirmation intent opens the dialog wrapper.
package com.google.android.play.core.review.internal;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public class ReviewRequestTask extends RemoteTask {
    public final ReviewServiceClient client;
    public final TaskCompletionSource source;

    public ReviewRequestTask(ReviewServiceClient client, TaskCompletionSource source, TaskCompletionSource errorSource) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void execute() {
        Intent confirmation = new Intent(client.context, PlayCoreDialogWrapperActivity.class);
        PendingIntent intent = PendingIntent.getActivity(client.context, 0, confirmation, PendingIntent.FLAG_IMMUTABLE);
        // Succeeds at once, unlike Play Core, which asks the Play Store service for this.
        source.task.setResult(new ReviewInfoImpl(intent, false));
    }
}
