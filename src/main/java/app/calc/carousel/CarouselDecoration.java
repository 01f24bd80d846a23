/*
 * Draws debug keyline lines over a RecyclerView laid out by a CarouselLayoutManager, one line per
 * entry in items. On each onDraw the shared paint gets its stroke width from a dimension resource,
 * then for every item its colour is reset and one line is drawn. Both ends of that line come from
 * the layout manager's orientationHelper. The paint is reused across items and across draws, so
 * every value it needs is written again before it is used.
 */
package app.calc.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.citizencalculator.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.ListDecoration;

public final class CarouselDecoration extends ListDecoration {
  /**
   * The constructor's width of 5 is replaced from a resource at the start of each onDraw, before
   * any line is drawn.
   */
  public final Paint paint = new Paint();
  /**
   * Wraps a newly created empty ArrayList in an unmodifiable view, so this field cannot add or
   * remove entries.
   */
  public final List items = Collections.unmodifiableList(new ArrayList());

  public CarouselDecoration() {
    this.paint.setStrokeWidth(5.0f);
    this.paint.setColor(Color.MAGENTA);
  }

  @Override
  public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
    this.paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
    for (KeylineItem keylineItem : (List<KeylineItem>) this.items) {
      // getClass() throws NullPointerException on a null entry, which stops the draw.
      keylineItem.getClass();
      // Blend magenta towards blue by a ratio of zero
      float inverseRatio = 1.0f - 0.0f;
      // With a ratio of zero each channel is all magenta: alpha 255·0 + 255·1 = 255, red 255,
      // green 0, blue 255.
      float alpha = Color.alpha(Color.BLUE) * 0.0f + Color.alpha(Color.MAGENTA) * inverseRatio;
      float red = Color.red(Color.BLUE) * 0.0f + Color.red(Color.MAGENTA) * inverseRatio;
      float green = Color.green(Color.BLUE) * 0.0f + Color.green(Color.MAGENTA) * inverseRatio;
      float blue = Color.blue(Color.BLUE) * 0.0f + Color.blue(Color.MAGENTA) * inverseRatio;
      this.paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
      // Draws along the y axis when isHorizontal() is true and along the x axis otherwise, with both ends
      // taken from orientationHelper.
      if (((CarouselLayoutManager)recyclerView.getLayoutManager()).isHorizontal()) {
        // The layout manager is cast on every use, so a manager of any other type throws
        // ClassCastException here.
        canvas.drawLine(0.0f, ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper.getChildSize(), 0.0f, ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper.getEnd(), this.paint);
      } else {
        canvas.drawLine(((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper.getStart(), 0.0f, ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper.getPaddedEnd(), 0.0f, this.paint);
      }
    }
  }
}
