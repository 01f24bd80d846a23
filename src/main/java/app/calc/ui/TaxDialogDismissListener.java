/*
 * Handles a dialog dismissal, with kind choosing the job and target cast to match it. Kind 0
 * follows the tax-rate dialog of TaxButtonLongClickListener. It reads the selected slot and its
 * rate from the activity's prefs, labels and colours the four tax buttons, then applies the rate
 * to currentInput and writes the total and the tax into the result views. Any other kind forwards
 * to a DialogOwner while it still holds a dialog.
 */
package app.calc.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bribevan.citizencalculator.Basic;
import com.bribevan.citizencalculator.R;

import fragments.DialogOwner;
import strings.ButtonIds;

public final class TaxDialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public TaxDialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                Basic basic = ((TaxButtonLongClickListener) this.target).activity;
                int taxIndex = basic.savedDataPrefs.getInt("taxDefault", 1);
                // A stored rate that is not a number throws NumberFormatException here.
                double taxRate = Double.valueOf(basic.savedDataPrefs.getString("tax" + taxIndex, "0"));
                // The button id is looked up by a resource name built from "btn_tax" and the slot
                // number.
                int identifier = basic.getResources().getIdentifier(ButtonIds.join("btn_tax", taxIndex), "id", basic.getPackageName());
                View view = ((TaxButtonLongClickListener) this.target).view;
                ((Button) view.findViewById(identifier)).setText(basic.formatter.formatNumber(taxRate));
                ((Button) view.findViewById(identifier)).setTextColor(Color.BLUE);
                // Highlight the selected tax button and reset the other ones
                for (int index = 1; index <= 4; index++) {
                    // The selected slot keeps the blue set above; the other three are turned
                    // black.
                    if (index != taxIndex) {
                        ((Button) view.findViewById(basic.getResources().getIdentifier(ButtonIds.join("btn_tax", index), "id", basic.getPackageName()))).setTextColor(Color.BLACK);
                    }
                }
                double rate = Double.valueOf(basic.savedDataPrefs.getString("tax" + taxIndex, "0"));
                double tax;
                if (((TaxButtonLongClickListener) this.target).operation.equals("+")) {
                    // currentInput must parse as a double, and an empty string throws
                    // NumberFormatException. Example: input 200 at rate 15 gives tax 30 and a
                    // total of 230.
                    tax = (Double.valueOf(basic.currentInput) * rate) / 100.0d;
                    // Fewer decimals are kept the larger the amount is
                    if (tax < 1000000.0d) {
                        // Below one million the tax is rounded to 5 decimals, below 1e9 to 4,
                        // below 1e12 to 3; larger amounts stay unrounded.
                        tax = Math.round(100000.0d * tax) / 100000.0d;
                    } else if (tax < 1.0E9d) {
                        tax = Math.round(tax * 10000.0d) / 10000.0d;
                    } else if (tax < 1.0E12d) {
                        tax = Math.round(tax * 1000.0d) / 1000.0d;
                    }
                    ((TextView) view.findViewById(R.id.addTax_text)).setText(basic.formatter.formatNumber(Double.valueOf(basic.currentInput).doubleValue() + tax));
                } else {
                    // Tax contained in a gross amount: at 15%, 1 − 1/1.15 ≈ 0.1304, times 115
                    // gives 15, leaving a net of 100.
                    tax = (1.0d - (1.0d / ((rate / 100.0d) + 1.0d))) * Double.valueOf(basic.currentInput);
                    // A negative tax is always below one million, so it is rounded to 5 decimals.
                    if (tax < 1000000.0d) {
                        tax = Math.round(100000.0d * tax) / 100000.0d;
                    } else if (tax < 1.0E9d) {
                        tax = Math.round(tax * 10000.0d) / 10000.0d;
                    } else if (tax < 1.0E12d) {
                        tax = Math.round(tax * 1000.0d) / 1000.0d;
                    }
                    ((TextView) view.findViewById(R.id.addTax_text)).setText(basic.formatter.formatNumber(Double.valueOf(basic.currentInput).doubleValue() - tax));
                }
                // For "IN" the tax is split into two equal halves, e.g. 18 is shown as 9 and 9,
                // next to the full amount; other countries show only the single tax value.
                if (basic.country.equals("IN")) {
                    ((TextView) view.findViewById(R.id.tax_text)).setText(basic.formatter.formatNumber(tax));
                    ((TextView) view.findViewById(R.id.cgstTax_text)).setText(basic.formatter.formatNumber(tax / 2.0d));
                    ((TextView) view.findViewById(R.id.sgstTax_text)).setText(basic.formatter.formatNumber(tax / 2.0d));
                    return;
                } else {
                    ((TextView) view.findViewById(R.id.addTax2_text)).setText(basic.formatter.formatNumber(tax));
                    return;
                }
            }
            default: {
                DialogOwner dialogOwner = (DialogOwner) this.target;
                Dialog dialog = dialogOwner.dialog;
                // With no dialog held, nothing is forwarded.
                if (dialog != null) {
                    dialogOwner.onDismiss(dialog);
                    return;
                }
                return;
            }
        }
    }
}
