// Stand-in for AppCompat's AppCompatActivity: an Activity that hosts fragments and passes them its resume and pause.
package i;

import android.app.Activity;

import f0.FragmentController;

public class j extends Activity {
    public final FragmentController z = new FragmentController(this);

    @Override
    protected void onResume() {
        super.onResume();
        z.i.m.resume();
    }

    @Override
    protected void onPause() {
        z.i.m.pause();
        super.onPause();
    }
}
