/*
 * Adapter that shows the static entries list of HistoryEntry rows in an AdapterView. getView
 * inflates single_history_entry only for a new row, keeps its two TextViews in a HistoryViewHolder
 * stored as the view's tag, and on every bind fills them from the entry at that position. host
 * supplies the padding resources and inflater does the inflation, so both must be set before the
 * first getView.
 */
package app.calc.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribevan.citizencalculator.HistoryViewer;
import com.bribevan.citizencalculator.R;

import java.util.ArrayList;

public final class HistoryAdapter extends BaseAdapter {
    /**
     * Static, so every adapter instance shows the same list; getCount throws NullPointerException
     * while it is null.
     */
    public static ArrayList entries;
    public HistoryViewer host;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        return entries.size();
    }

    @Override
    public final Object getItem(int i) {
        return entries.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position is used as the id, so ids move when entries are inserted or removed.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        HistoryViewHolder historyViewHolder;
        if (view == null) {
            // Passing a null parent means the layout params of the XML root are not applied.
            view = this.inflater.inflate(R.layout.single_history_entry, (ViewGroup) null);
            historyViewHolder = new HistoryViewHolder();
            historyViewHolder.primaryView = (TextView) view.findViewById(R.id.historySentence);
            historyViewHolder.secondaryView = (TextView) view.findViewById(R.id.historyResult);
            view.setTag(historyViewHolder);
        } else {
            // A recycled row brings back the holder stored on its first inflation.
            historyViewHolder = (HistoryViewHolder) view.getTag();
        }
        // Each element is cast to HistoryEntry, so an element of any other type throws
        // ClassCastException.
        historyViewHolder.primaryView.setText(((HistoryEntry) entries.get(i)).primary);
        // Sizes in sp follow the user's font scale. Text, size and padding are set on
        // every bind because a recycled row keeps its previous values.
        historyViewHolder.primaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        // Lets the user select and copy the sentence and result.
        historyViewHolder.primaryView.setTextIsSelectable(true);
        historyViewHolder.secondaryView.setText(((HistoryEntry) entries.get(i)).secondary);
        historyViewHolder.secondaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        historyViewHolder.secondaryView.setTextIsSelectable(true);
        // One dimension is used for both the top and the bottom padding of both views.
        historyViewHolder.primaryView.setPadding(0, this.host.getResources().getDimensionPixelSize(R.dimen.history_item_top_bottom_padding), 0, this.host.getResources().getDimensionPixelSize(R.dimen.history_item_top_bottom_padding));
        historyViewHolder.secondaryView.setPadding(0, this.host.getResources().getDimensionPixelSize(R.dimen.history_item_top_bottom_padding), 0, this.host.getResources().getDimensionPixelSize(R.dimen.history_item_top_bottom_padding));
        return view;
    }
}
