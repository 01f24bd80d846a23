// Stand-in for Material's CarouselLayoutManager: its orientation and the orientation helper q.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.LayoutManager;

import app.calc.carousel.CarouselOrientationHelper;
import app.calc.carousel.OrientationHelperBase;

public class CarouselLayoutManager extends LayoutManager {
    // 0 horizontal, 1 vertical, as in RecyclerView; the helper of the same mode gives the list's edges.
    public int orientation;
    public OrientationHelperBase q = new CarouselOrientationHelper(this, 0);

    public boolean C0() {
        return orientation == 0;
    }

    public boolean D0() {
        return recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
