// Stand-in for AndroidX Fragment's Fragment: a part of an activity with its own view and resume/pause.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by every lifecycle method, as the real library checks that overrides reached the base. */
    public boolean mCalled;
    public Activity host;
    public int containerViewId;
    public View view;

    public Fragment() {
    }

    /**
     * Leaves mCalled unset, unlike the library's onCreate, which sets it.
     */
    public void onCreate() {
    }

    /** Builds the fragment's view for the container. */
    public View onCreateView(ViewGroup container) {
        return null;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public Activity getActivity() {
        return host;
    }

    /**
     * Gives null before the fragment is added, where the library throws IllegalStateException.
     */
    public Context requireContext() {
        return host;
    }

    public Resources getResources() {
        return host.getResources();
    }

    public String getString(int resId) {
        return host.getString(resId);
    }
}
