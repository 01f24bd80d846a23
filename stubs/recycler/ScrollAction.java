// Stand-in for AndroidX RecyclerView.SmoothScroller.Action: the next scroll step a smooth scroller asks for.
package recycler;

import android.view.animation.Interpolator;

public class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    // Set when the fields above were updated.
    public boolean changed;
}
