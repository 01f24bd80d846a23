/*
 * Reports edge coordinates along one axis from a CarouselLayoutManager's size and padding. The
 * mode chosen at construction selects the branch in every getter: mode 0 takes one branch and any
 * other value takes the default. The superclass receives flags and type 0.
 */
package app.calc.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends OrientationHelperBase {
  public final int mode;
  public final CarouselLayoutManager layoutManager;

  public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager, int mode) {
    // Mode 1 passes flags 0, so isSelected() is false, and any other mode passes flags 1, so
    // isSelected() is true. Type 0 makes toString use Object's form.
    super(mode == 1 ? 0 : 1, 0);
    this.mode = mode;
    this.layoutManager = carouselLayoutManager;
  }

  @Override
  public final int getEnd() {
    // Only mode 0 reads mHeight directly; every other mode takes the default branch, here and in the
    // methods below.
    switch (this.mode) {
    case 0: return this.layoutManager.mHeight;
    default: CarouselLayoutManager manager = this.layoutManager;
    // Height less bottom padding, e.g. 800 − 16 = 784.
    return manager.mHeight - manager.getPaddingBottom();
    }
  }

  @Override
  public final int getStart() {
    switch (this.mode) {
    case 0: return this.layoutManager.getPaddingLeft();
    default: return 0;
    }
  }

  @Override
  public final int getPaddedEnd() {
    switch (this.mode) {
    case 0: CarouselLayoutManager manager = this.layoutManager;
    // Width less right padding, e.g. 1080 − 24 = 1056.
    return manager.mWidth - manager.getPaddingRight();
    default: return this.layoutManager.mWidth;
    }
  }

  @Override
  public final int getPaddedStart() {
    switch (this.mode) {
    case 0: return 0;
    default: CarouselLayoutManager carouselLayoutManager = this.layoutManager;
    // In right-to-left layouts the padded start is the far edge, mWidth, and in left-to-right
    // layouts it is 0.
    return carouselLayoutManager.isLayoutRtl() ? carouselLayoutManager.mWidth : 0;
    }
  }

  @Override
  public final int getChildSize() {
    switch (this.mode) {
    case 0: return 0;
    default: return this.layoutManager.getPaddingTop();
    }
  }
}
