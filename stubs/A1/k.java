// Stand-in for an R8-merged Runnable; here the preference adapter's sync task.
package A1;

import m0.u_2;

public final class k implements Runnable {
    public final u_2 adapter;

    public k(u_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.sync();
    }
}
