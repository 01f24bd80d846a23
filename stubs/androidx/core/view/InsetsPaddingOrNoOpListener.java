// Stand-in for an R8-merged AndroidX lambda: kind 8 is a no-op task listener, kind 9 pads a view by the system-bar insets.
package androidx.core.view;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskImpl;

public final class InsetsPaddingOrNoOpListener implements OnCompleteListener, OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsPaddingOrNoOpListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskImpl task) {
    }

    // The content is laid out edge to edge, so it keeps clear of the status and navigation bars.
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
