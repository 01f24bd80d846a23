// Stand-in for AndroidX Fragment's FragmentManager: shows added fragments in their containers and passes on resume/pause.
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final Activity activity;
    public final List<Fragment> added = new ArrayList<>();
    public boolean resumed;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Removes the fragments shown in the container, then creates the new one and shows its view there. */
    public void replace(int containerViewId, Fragment fragment) {
        // With no view for the id, this fails with a NullPointerException, where the library
        // throws IllegalArgumentException naming the id.
        ViewGroup container = activity.findViewById(containerViewId);
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerViewId == containerViewId) {
                if (resumed)
                    old.onPause();
                added.remove(old);
                container.removeView(old.view);
            }
        }
        fragment.host = activity;
        fragment.containerViewId = containerViewId;
        added.add(fragment);
        fragment.onCreate();
        fragment.view = fragment.onCreateView(container);
        container.addView(fragment.view);
        if (resumed)
            fragment.onResume();
    }

    public void resume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(added))
            fragment.onResume();
    }

    public void pause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(added))
            fragment.onPause();
    }
}
