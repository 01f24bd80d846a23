/*
 * Long-pressing a tax button opens a dialog to edit the rate stored for that button. The pressed
 * view's id selects tax slot 1 to 4, which is saved as taxDefault before the dialog is built, and
 * the text field starts from the stored preference "tax" plus that slot. OK goes to
 * TaxOrShareDialogListener along with the field. Cancel goes to a DismissListener. On dismissal,
 * TaxDialogDismissListener of kind 0 reads the prefs again, refreshes the buttons and recomputes
 * the tax shown.
 */
package app.calc.ui;

import compat.AlertParams;
import dialogs.DialogBuilder;

import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bribevan.citizencalculator.Basic;
import com.bribevan.citizencalculator.R;

public final class TaxButtonLongClickListener implements View.OnLongClickListener {
    public final Basic activity;
    /**
     * "+" adds tax to the input; any other value treats the rate as included in the input.
     */
    public final String operation;
    /**
     * Root used to find the tax buttons and result texts after the dialog closes.
     */
    public final View view;

    public TaxButtonLongClickListener(Basic activity, View view, String operation) {
        this.activity = activity;
        this.view = view;
        this.operation = operation;
    }

    @Override
    public final boolean onLongClick(View view) {
        Basic basic = this.activity;
        // Starts from the stored default, so a view with none of the four ids keeps the previous
        // slot.
        int taxIndex = basic.savedDataPrefs.getInt("taxDefault", 1);
        int id = view.getId();
        if (id == R.id.btn_tax1) {
            taxIndex = 1;
        } else if (id == R.id.btn_tax2) {
            taxIndex = 2;
        } else if (id == R.id.btn_tax3) {
            taxIndex = 3;
        } else if (id == R.id.btn_tax4) {
            taxIndex = 4;
        }
        SharedPreferences.Editor edit = basic.savedDataPrefs.edit();
        edit.putInt("taxDefault", taxIndex);
        // commit writes synchronously, so the new slot is stored before the dialog can be
        // dismissed and read it back.
        edit.commit();
        DialogBuilder dialogBuilder = new DialogBuilder(basic);
        EditText editText = new EditText(basic);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The decimal flag lets a fractional rate be typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Shows the stored rate for the slot, or "0" when none is stored.
        editText.setText(basic.savedDataPrefs.getString("tax" + taxIndex, "0"));
        AlertParams alertParams = (AlertParams) dialogBuilder.params;
        alertParams.title = alertParams.context.getText(R.string.enter_tax_rate);
        alertParams.view = editText;
        TaxOrShareDialogListener taxOrShareDialogListener = new TaxOrShareDialogListener(this, editText);
        alertParams.positiveButtonText = "OK";
        alertParams.positiveButtonListener = taxOrShareDialogListener;
        DismissListener dismissListener = new DismissListener(0);
        alertParams.negativeButtonText = alertParams.context.getText(R.string.cancel);
        alertParams.negativeButtonListener = dismissListener;
        alertParams.dismissListener = new TaxDialogDismissListener(0, this);
        dialogBuilder.create().show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
