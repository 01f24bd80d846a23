package app.calc.ui;

import A1.A_2;

import android.view.View;

import com.bribevan.citizencalculator.Basic;

public final class LongClickMenuListener implements View.OnLongClickListener {

    public final Basic activity;

    public LongClickMenuListener(Basic activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Offer copy and paste of the displayed value
        String[] items = new String[2];
        // Item order must match ClipboardDialogListener: index 0 copies, index 1 pastes.
        A_2 clipboardDialogBuilder = new A_2(activity);
        items[0] = activity.getString(2131820619);
        items[1] = activity.getString(2131820772);
        ClipboardDialogListener listener = new ClipboardDialogListener(activity);
        i.d_2 params = (i.d_2) clipboardDialogBuilder.j_2;
        params.m = items;
        params.o = listener;
        clipboardDialogBuilder.b().show();
        // Returning true consumes the long press, so no ordinary click follows.
        return true;
    }
}
