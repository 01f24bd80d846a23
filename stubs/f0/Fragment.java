// Stand-in for AndroidX Fragment's Fragment: a part of an activity with its own view and resume/pause.
package f0;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by every lifecycle method, as the real library checks that overrides reached the base. */
    public boolean L_2;
    public Activity host;
    public int containerViewId;
    public View view;

    public Fragment() {
    }

    public void onCreate() {
    }

    /** Builds the fragment's view for the container. */
    public View onCreateView(ViewGroup container) {
        return null;
    }

    /** onPause */
    public void A() {
        L_2 = true;
    }

    /** onResume */
    public void B() {
        L_2 = true;
    }

    /** getActivity */
    public Activity g() {
        return host;
    }

    /** requireContext */
    public Context J() {
        return host;
    }

    /** getResources */
    public Resources l() {
        return host.getResources();
    }

    /** getString */
    public String m(int resId) {
        return host.getString(resId);
    }
}
