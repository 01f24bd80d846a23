// Stand-in for the Tasks library's Task: completes once with a result or an exception and then runs its listeners.
package Q1;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<c_2> listeners = new ArrayList<>();

    // isSuccessful
    public synchronized boolean d() {
        return complete && exception == null;
    }

    // getResult
    public synchronized Object c() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    // setResult
    public void f(Object result) {
        complete(result, null);
    }

    // setException
    public void e(Exception exception) {
        complete(null, exception);
    }

    // addOnCompleteListener: runs at once when the task is already complete.
    public m_2 a(c_2 listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.f(this);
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
        for (c_2 listener : listeners) {
            listener.f(this);
        }
        listeners.clear();
    }
}
