/*
 * Queues a PostedTask with code 2 that wraps the carousel's layout manager whenever the observed
 * view changes width or height. The task runs later on the view's message queue rather than inside
 * this callback.
 */
package app.calc.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import tasks.PostedTask;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager) {
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Only react when the size of the view changed
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            // Example: bounds moving from (0,0,100,50) to (10,0,110,50) keep width 100 and height
            // 50, so nothing is posted.
            return;
        }
        view.post(new PostedTask(2, carouselLayoutManager));
    }
}
