// Stand-in for AndroidX RecyclerView.ItemDecoration: draws nothing unless a subclass does.
package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDecoration {
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }
}
