/*
 * Caches a history row's two TextViews so HistoryAdapter does not repeat findViewById.
 */
package app.calc.ui;

import android.widget.TextView;

public final class HistoryViewHolder {
    public TextView primaryView;
    public TextView secondaryView;
}
