// Stand-in for the Tasks library's Task implementation: completes once with a result or an exception and then runs its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskImpl {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<OnCompleteListener> listeners = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * The Tasks library throws on an unfinished task; this returns null.
     */
    public synchronized Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    // Runs the listener at once when the task is already complete.
    public TaskImpl addOnCompleteListener(OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // This runs on the calling thread; the Tasks library posts listeners to the main thread.
        listener.onComplete(this);
        return this;
    }

    private void complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        for (OnCompleteListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
