// Stand-in for AndroidX Fragment's BackStackRecord (FragmentTransaction): records replace ops and runs them on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    public static final int OP_REPLACE = 2;

    public final FragmentManager manager;
    public final List<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Records an op on the container; replace (2) is the only one the app uses. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == OP_REPLACE)
            ops.add(() -> manager.replace(containerViewId, fragment));
    }

    /** Commits: here the recorded ops run at once, in order. */
    public void commitInternal(boolean allowStateLoss, boolean reorder) {
        // The recorded ops run synchronously here, while the library's commit schedules them to
        // run later on the main thread.
        for (Runnable op : ops)
            op.run();
        ops.clear();
    }
}
