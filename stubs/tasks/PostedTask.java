// Stand-in for an R8-merged lambda of the carousel: mode 2 lays the carousel out again after a size change.
package tasks;

import androidx.recyclerview.widget.LayoutManager;

public final class PostedTask implements Runnable {
    public final int mode;
    public final Object target;

    public PostedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // Only mode 2 is used here.
    @Override
    public void run() {
        if (mode == 2)
            ((LayoutManager) target).requestLayout();
    }
}
