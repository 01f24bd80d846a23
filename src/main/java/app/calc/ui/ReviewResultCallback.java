/*
 * Runs when the request for review info completes. On success, a no-op info leads straight to an
 * already completed task. Otherwise the Play Core wrapper activity is started with the pending
 * intent and a result receiver tied to a new TaskCompletionSource. The resulting task gets a
 * listener, and count_reviewPrompt is stored as promptCount plus one. A failed request writes
 * nothing, so the count stays as it was.
 */
package app.calc.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.bribevan.citizencalculator.Basic;
import androidx.core.view.InsetsPaddingOrNoOpListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.internal.ReviewFlowResultReceiver;
import com.google.android.play.core.review.internal.ReviewInfoImpl;
import com.google.android.play.core.review.internal.ReviewManagerImpl;

/**
 * Launches the in-app review flow once the review info is available and counts the prompt.
 */
public final class ReviewResultCallback implements OnCompleteListener {
    public final Basic activity;
    public final ReviewManagerImpl reviewManager;
    /**
     * Unboxed when the count is written, so it must not be null.
     */
    public final Integer promptCount;

    public ReviewResultCallback(Basic activity, ReviewManagerImpl reviewManager, Integer promptCount) {
        this.activity = activity;
        this.reviewManager = reviewManager;
        this.promptCount = promptCount;
    }

    @Override
    public final void onComplete(TaskImpl task) {
        if (task.isSuccessful()) {
            ReviewInfoImpl reviewInfo = (ReviewInfoImpl) task.getResult();
            TaskImpl flow;
            if (reviewInfo.isNoOp) {
                // Nothing to launch: use an already completed task
                TaskImpl continuation = new TaskImpl();
                continuation.setResult(null);
                flow = continuation;
            } else {
                // Start activity wrapper to get a result object for launching the review flow.
                Intent intent = new Intent(activity,
                        PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.pendingIntent);
                intent.putExtra("window_flags",
                        activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                // Create result receiver for results from launched review flow.
                TaskCompletionSource source = new TaskCompletionSource();
                // The receiver uses the review manager's main handler and completes source, whose
                // task becomes the flow result.
                Handler handler = reviewManager.mainHandler;
                intent.putExtra("result_receiver",
                        new ReviewFlowResultReceiver(handler, source));
                activity.startActivity(intent);
                flow = source.task;
            }
            flow.addOnCompleteListener(new InsetsPaddingOrNoOpListener(8));
            SharedPreferences.Editor editor = activity.savedDataPrefs.edit();
            // The count rises in both branches, e.g. 2 becomes 3 even when a no-op info launched
            // nothing.
            editor.putInt("count_reviewPrompt", promptCount + 1);
            editor.commit();
        }
    }
}
