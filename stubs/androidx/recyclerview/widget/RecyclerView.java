// Stand-in for AndroidX RecyclerView: a view group that holds its layout manager and keeps the manager's size in step.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        manager.recyclerView = this;
        manager.mWidth = getWidth();
        manager.mHeight = getHeight();
    }

    // The manager reads the list's size from mWidth and mHeight.
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (layoutManager != null) {
            layoutManager.mWidth = width;
            layoutManager.mHeight = height;
        }
    }

    /**
     * Lays out nothing, where the library has the layout manager place the children.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
