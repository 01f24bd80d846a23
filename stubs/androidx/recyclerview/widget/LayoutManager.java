// Stand-in for AndroidX RecyclerView.LayoutManager: the list's size and paddings as the carousel reads them.
package androidx.recyclerview.widget;

public abstract class LayoutManager {
    public RecyclerView recyclerView;
    // Width and height of the list, set by RecyclerView.
    public int mWidth;
    public int mHeight;

    // Paddings are 0 while the manager is not attached to a list.
    public int getPaddingBottom() {
        return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
    }

    public int getPaddingLeft() {
        return recyclerView != null ? recyclerView.getPaddingLeft() : 0;
    }

    public int getPaddingRight() {
        return recyclerView != null ? recyclerView.getPaddingRight() : 0;
    }

    public int getPaddingTop() {
        return recyclerView != null ? recyclerView.getPaddingTop() : 0;
    }

    public void requestLayout() {
        if (recyclerView != null)
            recyclerView.requestLayout();
    }
}
