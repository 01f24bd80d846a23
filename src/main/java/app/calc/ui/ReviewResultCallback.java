package app.calc.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.bribevan.citizencalculator.Basic;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Launches the in-app review flow once the review info is available and counts the prompt.
 */
public final class ReviewResultCallback implements Q1.c_2 {
    public final Basic activity;
    public final l0.b_2 callbackHolder;
    public final Integer promptCount;

    public ReviewResultCallback(Basic activity, l0.b_2 callbackHolder, Integer promptCount) {
        this.activity = activity;
        this.callbackHolder = callbackHolder;
        this.promptCount = promptCount;
    }

    /**
     * Only a successful task launches a flow and counts a prompt; a failed task changes nothing.
     */
    @Override
    public final void f(Q1.m_2 task) {
        if (task.d()) {
            r2.b_2 info = (r2.b_2) task.c();
            r2.c_2 reviewInfo = (r2.c_2) info;
            Q1.m_2 flow;
            // The prompt is still counted below when no flow is launched.
            if (reviewInfo.i) {
                // Nothing to launch: use an already completed task
                Q1.m_2 continuation = new Q1.m_2();
                continuation.f(null);
                flow = continuation;
            } else {
                // Start activity wrapper to get a result object for launching the review flow.
                Intent intent = new Intent(activity,
                        PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.h);
                intent.putExtra("window_flags",
                        activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                // Create result receiver for results from launched review flow.
                Q1.f_2 source = new Q1.f_2();
                Handler handler = (Handler) callbackHolder.j_2;
                intent.putExtra("result_receiver",
                        new r2.d_2(handler, source));
                activity.startActivity(intent);
                flow = source.a;
            }
            flow.a(new androidx.core.view.InsetsPaddingOrNoOpListener(8));
            SharedPreferences.Editor editor = activity.savedDataPrefs.edit();
            // promptCount is unboxed here, so a null count throws NullPointerException; commit()
            // writes synchronously.
            editor.putInt("count_reviewPrompt", promptCount + 1);
            editor.commit();
        }
    }
}
