// Stand-in for Play Core's request runner: runs the request against the service.
package s2;

import Q1.f_2;

public class g implements Runnable {
    public final RemoteTask task;

    public g(j service, f_2 source, f_2 errorSource, RemoteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.a();
    }
}
