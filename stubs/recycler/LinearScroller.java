// Stand-in for AndroidX LinearSmoothScroller: scrolls at a fixed speed per pixel and eases out on the target.
package recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class LinearScroller {
    protected final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private final DisplayMetrics displayMetrics;

    public LinearScroller(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    // Snap preference: -1 aligns the view with the start, 1 with the end, 0 moves it the least to show it.
    public int dxToMakeVisible(View view, int snapPreference) {
        View list = (View) view.getParent();
        // Reads raw view bounds and ignores margins, decorations and whether the list scrolls this
        // way, all of which LinearSmoothScroller accounts for.
        return distanceToFit(view.getLeft(), view.getRight(), list.getPaddingLeft(), list.getWidth() - list.getPaddingRight(), snapPreference);
    }

    public int dyToMakeVisible(View view, int snapPreference) {
        View list = (View) view.getParent();
        return distanceToFit(view.getTop(), view.getBottom(), list.getPaddingTop(), list.getHeight() - list.getPaddingBottom(), snapPreference);
    }

    private static int distanceToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case -1: return boxStart - viewStart;
            case 1: return boxEnd - viewEnd;
        }
        if (boxStart - viewStart > 0)
            return boxStart - viewStart;
        return Math.min(0, boxEnd - viewEnd);
    }

    // Milliseconds per pixel: 25 ms per inch.
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        return 25.0f / displayMetrics.densityDpi;
    }

    public int timeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * speedPerPixel(displayMetrics));
    }

    // No layout manager here gives scroll vectors, so there is no direction to head for.
    public PointF scrollVectorForPosition(int targetPosition) {
        // Always null, while LinearSmoothScroller asks its layout manager for a vector.
        return null;
    }

    // Moves the found view into sight, slowing down over the last stretch.
    public void onTargetFound(View view, ScrollAction action) {
        int dx = dxToMakeVisible(view, 0);
        int dy = dyToMakeVisible(view, 0);
        int time = (int) Math.ceil(timeForScrolling((int) Math.sqrt(dx * dx + dy * dy)) / 0.3356d);
        if (time > 0) {
            action.dx = -dx;
            action.dy = -dy;
            action.duration = time;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }
}
