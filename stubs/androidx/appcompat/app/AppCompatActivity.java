// Stand-in for AppCompat's AppCompatActivity: an Activity that hosts fragments and passes them its resume and pause.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentController;

/**
 * The real AppCompatActivity also has an AppCompat delegate and action bar, which this one lacks.
 */
public class AppCompatActivity extends Activity {
    public final FragmentController mFragments = new FragmentController(this);

    @Override
    protected void onResume() {
        super.onResume();
        mFragments.mHost.mFragmentManager.resume();
    }

    @Override
    protected void onPause() {
        mFragments.mHost.mFragmentManager.pause();
        super.onPause();
    }
}
