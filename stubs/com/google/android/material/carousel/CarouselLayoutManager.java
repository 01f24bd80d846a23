// Stand-in for Material's CarouselLayoutManager: its orientation and the orientation helper.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.LayoutManager;

import app.calc.carousel.CarouselOrientationHelper;
import app.calc.carousel.OrientationHelperBase;

public class CarouselLayoutManager extends LayoutManager {
    // 0 horizontal, 1 vertical, as in RecyclerView; the helper of the same mode gives the list's edges.
    public int orientation;
    /**
     * Not replaced when orientation changes, unlike Material's setOrientation.
     */
    public OrientationHelperBase orientationHelper = new CarouselOrientationHelper(this, 0);

    public boolean isHorizontal() {
        return orientation == 0;
    }

    public boolean isLayoutRtl() {
        return recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
