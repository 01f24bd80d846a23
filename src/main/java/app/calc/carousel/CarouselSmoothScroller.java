/*
 * Smooth scroller whose behaviour is chosen by mode, with owner cast to a different type in each
 * mode. Mode 0 treats owner as a CarouselLayoutManager and itself answers zero distances and a
 * null scroll vector. Mode 1 treats owner as a Snapper: it scrolls at a fixed density-based speed,
 * caps the time and sets the snap distance and duration when the target view is found. Any other
 * mode defers to LinearScroller in every override.
 */
package app.calc.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

import recycler.LinearScroller;
import recycler.ScrollAction;
import recycler.Snapper;

public final class CarouselSmoothScroller extends LinearScroller {
  public final int mode;
  /**
   * Cast per mode, so a mismatch between mode and owner type throws ClassCastException on the
   * first mode-specific call.
   */
  public final Object owner;

  public CarouselSmoothScroller(int mode, Context context, Object owner) {
    super(context);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public int dxToMakeVisible(View view, int i) {
    switch (this.mode) {
      case 0:
        ((CarouselLayoutManager)this.owner).getClass();
        // Zero means no horizontal adjustment is requested for the target view.
        return 0;
    }
    return super.dxToMakeVisible(view, i);
  }

  @Override
  public int dyToMakeVisible(View view, int i) {
    switch (this.mode) {
      case 0:
        ((CarouselLayoutManager)this.owner).getClass();
        return 0;
    }
    return super.dyToMakeVisible(view, i);
  }

  @Override
  public float speedPerPixel(DisplayMetrics displayMetrics) {
    switch (this.mode) {
      case 1:
        // 100 divided by the screen density, e.g. 100 / 480 ≈ 0.208 at 480 dpi, so denser screens
        // give a smaller per-pixel value.
        return 100.0f / displayMetrics.densityDpi;
    }
    return super.speedPerPixel(displayMetrics);
  }

  @Override
  public int timeForScrolling(int i) {
    switch (this.mode) {
      case 1:
        // Never longer than 100, whatever distance the superclass is asked about.
        return Math.min(100, super.timeForScrolling(i));
    }
    return super.timeForScrolling(i);
  }

  @Override
  public PointF scrollVectorForPosition(int i) {
    switch (this.mode) {
      case 0:
        ((CarouselLayoutManager)this.owner).getClass();
        return null;
    }
    return super.scrollVectorForPosition(i);
  }

  @Override
  public void onTargetFound(View view, ScrollAction action) {
    switch (this.mode) {
      case 1: {
        final Snapper snapper = (Snapper)this.owner;
        // Element 0 is the horizontal and element 1 the vertical distance to the snap position.
        int[] distances = snapper.distanceToSnap(snapper.recyclerView.getLayoutManager(), view);
        int dx = distances[0];
        int dy = distances[1];
        // The capped time is stretched and rounded up: 100 / 0.3356 ≈ 297.97, giving 298.
        int duration = (int)Math.ceil(timeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
        // A duration of zero leaves the action untouched.
        if (duration > 0) {
          DecelerateInterpolator interpolator = this.decelerateInterpolator;
          action.dx = dx;
          action.dy = dy;
          action.duration = duration;
          action.interpolator = interpolator;
          action.changed = true;
        }
        // Returns without the superclass call, so mode 1 never runs the default target handling.
        return;
      }
    }
    super.onTargetFound(view, action);
  }
}
