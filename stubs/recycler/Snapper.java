// Stand-in for AndroidX SnapHelper: snaps a child to the centre of the list.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.LayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Snapper {
    public RecyclerView recyclerView;

    // Distance from the centre of the padded list to the centre of the view, on x and on y.
    public int[] distanceToSnap(LayoutManager layoutManager, View view) {
        // Always measures both axes, while LinearSnapHelper gives 0 on an axis that cannot scroll.
        int centerX = layoutManager.getPaddingLeft() + (layoutManager.mWidth - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight()) / 2;
        int centerY = layoutManager.getPaddingTop() + (layoutManager.mHeight - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom()) / 2;
        return new int[] {view.getLeft() + view.getWidth() / 2 - centerX, view.getTop() + view.getHeight() / 2 - centerY};
    }
}
