// Stand-in for Play Core's request runner: runs the request against the service.
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public class RemoteTaskRunner implements Runnable {
    public final RemoteTask task;

    public RemoteTaskRunner(ServiceConnectionManager service, TaskCompletionSource source, TaskCompletionSource errorSource, RemoteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
