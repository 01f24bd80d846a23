/*
 * On a long click, opens a dialog listing copy and paste, and the clicked index is handed to
 * ClipboardDialogListener.
 */
package app.calc.ui;

import compat.AlertParams;
import dialogs.DialogBuilder;

import android.view.View;

import com.bribevan.citizencalculator.Basic;
import com.bribevan.citizencalculator.R;

public final class LongClickMenuListener implements View.OnLongClickListener {

    public final Basic activity;

    public LongClickMenuListener(Basic activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Offer copy and paste of the displayed value
        String[] items = new String[2];
        DialogBuilder clipboardDialogBuilder = new DialogBuilder(activity);
        // The array order matters: index 0 copies and index 1 pastes, matching the cases in
        // ClipboardDialogListener.
        items[0] = activity.getString(R.string.copy);
        items[1] = activity.getString(R.string.paste);
        ClipboardDialogListener listener = new ClipboardDialogListener(activity);
        AlertParams params = (AlertParams) clipboardDialogBuilder.params;
        params.items = items;
        params.itemsListener = listener;
        clipboardDialogBuilder.create().show();
        // Returning true marks the long click as consumed, so the view does not also treat it as a
        // normal click.
        return true;
    }
}
