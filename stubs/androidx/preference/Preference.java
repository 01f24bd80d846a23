// Stand-in for AndroidX Preference's Preference: one settings entry (key, title, summary, stored value) shown as a list row.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    public final Context context;
    public PreferenceManager mPreferenceManager;
    public OnPreferenceClickListener mOnClickListener;
    public PreferenceGroup mParentGroup;
    public String mKey;
    public PreferenceGroupAdapter mListener;
    public CharSequence title;
    public CharSequence summary;
    public Object defaultValue;
    public long id;

    public Preference(Context context) {
        this.context = context;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        // Always redraws, while the library calls notifyChanged only when the summary actually
        // differs.
        changed();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // Always redraws, while the library notifies only when the title changes.
        changed();
    }

    /** Nothing depends on another entry here. */
    public void onPrepareForRemoval() {
    }

    public long getId() {
        return id;
    }

    public void onDetached() {
    }

    /** Takes an id and, like the library, stores the default if nothing is stored yet. */
    public void onAttachedToHierarchy(PreferenceManager manager) {
        mPreferenceManager = manager;
        id = manager.nextId();
        if (mKey != null && defaultValue != null && !manager.getSharedPreferences().contains(mKey))
            persist(defaultValue);
    }

    /** onAttached: called when the screen is bound to the list. */
    public void attached() {
    }

    /** The row is redrawn when shown. */
    public void changed() {
        if (mListener != null)
            mListener.notifyDataSetChanged();
    }

    /** Writes the value under the key, into the manager's batch while it has no-commit set. */
    public void persist(Object value) {
        SharedPreferences.Editor editor = mPreferenceManager.editor();
        if (value instanceof Boolean)
            editor.putBoolean(mKey, (Boolean) value);
        else
            editor.putString(mKey, (String) value);
        if (!mPreferenceManager.mNoCommit)
            editor.apply();
    }

    public boolean selectable() {
        return true;
    }

    /** performClick: the entry's own action, then its click listener. */
    public void click() {
        if (!selectable())
            return;
        onClick();
        // The listener's result is ignored; in the library a true result marks the click as
        // handled and skips the intent and fragment handling.
        if (mOnClickListener != null)
            mOnClickListener.onPreferenceClick(this);
    }

    public void onClick() {
    }

    /** The row: title over summary. */
    public View row() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        // A category's row is a bold header.
        titleView.setTypeface(selectable() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectable() ? 18 : 14);
        titleView.setText(title);
        texts.addView(titleView);
        if (summary != null && summary.length() > 0) {
            TextView summaryView = new TextView(context);
            summaryView.setText(summary);
            texts.addView(summaryView);
        }
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
