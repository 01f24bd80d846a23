// Stand-in for AndroidX Preference's PreferenceGroupAdapter: the list rows of the entries under a group.
package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroupAdapter extends BaseAdapter {
    public final PreferenceGroup group;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Re-reads the tree, so removed entries lose their rows. */
    public final SyncRunnable mSyncRunnable = new SyncRunnable(this);
    public List<Preference> shown = new ArrayList<>();

    public PreferenceGroupAdapter(PreferenceGroup group) {
        this.group = group;
        sync();
    }

    public void sync() {
        for (Preference preference : shown)
            preference.mListener = null;
        shown = new ArrayList<>();
        flatten(group);
        notifyDataSetChanged();
    }

    public void flatten(PreferenceGroup parent) {
        for (Preference preference : parent.mPreferences) {
            preference.mListener = this;
            shown.add(preference);
            // Every nested group is expanded here, while the library shows a nested
            // PreferenceScreen as a single row and skips entries that are not visible.
            if (preference instanceof PreferenceGroup)
                flatten((PreferenceGroup) preference);
        }
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Preference getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return shown.get(position).getId();
    }

    @Override
    public boolean isEnabled(int position) {
        return shown.get(position).selectable();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new row on every call and ignores convertView, while the library binds recycled
        // view holders.
        return shown.get(position).row();
    }
}
