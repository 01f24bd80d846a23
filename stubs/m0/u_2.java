// Stand-in for AndroidX Preference's PreferenceGroupAdapter: the list rows of the entries under a group.
package m0;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.List;

import A1.k;

public class u_2 extends BaseAdapter {
    public final PreferenceGroup group;
    public final Handler h = new Handler(Looper.getMainLooper());
    /** Re-reads the tree, so removed entries lose their rows. */
    public final k i = new k(this);
    public List<Preference> shown = new ArrayList<>();

    public u_2(PreferenceGroup group) {
        this.group = group;
        sync();
    }

    public void sync() {
        for (Preference preference : shown)
            preference.M = null;
        shown = new ArrayList<>();
        flatten(group);
        notifyDataSetChanged();
    }

    public void flatten(PreferenceGroup parent) {
        for (Preference preference : parent.V) {
            preference.M = this;
            shown.add(preference);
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
        return shown.get(position).c();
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
        return shown.get(position).row();
    }
}
