/*
 * Handles the buttons of a tax popup; anchorView is the popup content in which every field is
 * looked up. In mode 0, extra is the popup window. The pressed button picks one of its amount
 * fields, whose text becomes the calculator's entry before the popup closes. In the other mode,
 * extra is an operation string. The pressed rate button is saved as taxDefault, and its rate is
 * read from the saved tax1 to tax4 values. The buttons are then recoloured, and the tax and total
 * for currentInput are written back into the popup.
 */
package app.calc.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribevan.citizencalculator.Basic;
import com.bribevan.citizencalculator.R;

import strings.ButtonIds;

public final class TaxButtonListener implements View.OnClickListener {

    public final int mode;
    public final Basic activity;
    public final View anchorView;
    public final Object extra;

    /**
     * @param mode 0: copy an amount shown in the tax popup to the display,
     *             otherwise: select a tax rate and recompute the amounts
     */
    public TaxButtonListener(Basic activity, View anchorView, Object extra, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.anchorView = anchorView;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // Copy the chosen amount from the popup to the display
            case 0:
                String taxType;
                switch (view.getId()) {
                    case R.id.btn_close:
                        taxType = ((TextView) anchorView.findViewById(R.id.cgstTax_text)).getText().toString();
                        break;
                    case R.id.btn_close1:
                        taxType = ((TextView) anchorView.findViewById(R.id.tax_text)).getText().toString();
                        break;
                    case R.id.btn_close2:
                        taxType = ((TextView) anchorView.findViewById(R.id.sgstTax_text)).getText().toString();
                        break;
                    case R.id.btn_close3:
                        taxType = ((TextView) anchorView.findViewById(R.id.addTax2_text)).getText().toString();
                        break;
                    case R.id.btn_close4:
                        taxType = ((TextView) anchorView.findViewById(R.id.addTax_text)).getText().toString();
                        break;
                    default:
                        taxType = "";
                        break;
                }

                // An amount that parses to an empty string becomes "0" before it is formatted for
                // the display.
                activity.currentInput = activity.formatter.parseToDouble(taxType) == ""?"0": activity.formatter.parseToDouble(taxType);
                activity.resultDisplay.setText(activity.formatter.formatNumber(Double.valueOf(activity.currentInput)));
                activity.inputState = '\0';
                ((PopupWindow) extra).dismiss();
                break;
            // Select a tax rate and recompute the amounts
            default:
                // taxDefault defaults to 1. Any view other than the four rate buttons reuses it,
                // so the stored rate is recomputed without changing the selection.
                int i = activity.savedDataPrefs.getInt("taxDefault", 1);
                int x = 0;
                switch (view.getId()) {
                    // Set each tax button
                    case R.id.btn_tax1:
                        x = 1;
                        break;
                    case R.id.btn_tax2:
                        x = 2;
                        break;
                    case R.id.btn_tax3:
                        x = 3;
                        break;
                    case R.id.btn_tax4:
                        x = 4;
                        break;
                    default:
                        x = i;
                }
                // Rates are stored as strings under keys tax1 to tax4 and default to "0", so an
                // unset rate gives zero tax.
                double taxRate = Double.valueOf(activity.savedDataPrefs.getString("tax" + x, "0"));
                SharedPreferences.Editor editor = activity.savedDataPrefs.edit();
                // Saving x here also makes it the rate that TaxOrShareDialogListener overwrites
                // when the user edits a rate.
                editor.putInt("taxDefault", x);
                editor.commit();
                int btn;
                // Highlight the selected rate button
                for (int taxIndex = 1; taxIndex <= 4; taxIndex++) {
                    // Each button id is looked up by resource name at run time; the selected
                    // button turns blue and the other three turn black.
                    btn = activity.getResources().getIdentifier(ButtonIds.join("btn_tax", taxIndex), "id",
                            activity.getPackageName());
                    if (taxIndex == x) {
                        ((Button) anchorView.findViewById(btn)).setTextColor(Color.BLUE);
                    } else {
                        ((Button) anchorView.findViewById(btn)).setTextColor(Color.BLACK);
                    }
                }

                double taxAmount;
                // A "+" extra adds tax on top: currentInput 200 at rate 18 gives 36, shown with a
                // total of 236.
                if (((String) extra).equals("+")) {
                    taxAmount = ((Double.valueOf(activity.currentInput) * taxRate) / 100);
                    // Amounts under a million keep five decimals, under a billion four and under a
                    // trillion three; larger amounts are not rounded. Negative amounts fall into
                    // the first range.
                    if (taxAmount < 1E06) {
                        taxAmount = Math.round(taxAmount*100000.0)/100000.0;
                    } else if (taxAmount < 1E09) {
                        taxAmount = Math.round(taxAmount*10000.0)/10000.0;
                    } else if (taxAmount < 1E12) {
                        taxAmount = Math.round(taxAmount*1000.0)/1000.0;
                    }
                    TextView totalBillAmount = anchorView.findViewById(R.id.addTax_text);
                    totalBillAmount.setText(activity.formatter.formatNumber(Double.valueOf(activity.currentInput) +
                            taxAmount));
                } else {
                    // 1 - 1 / Tax Factor
                    double factor = taxRate / 100 + 1;
                    // Any other extra removes tax already included: 118 at rate 18 gives factor
                    // 1.18, tax (1 - 1/1.18) × 118 = 18, and a net amount of 100.
                    double x1 = 1;
                    taxAmount = (x1 - x1 / factor) * Double.valueOf(activity.currentInput);
                    if (taxAmount < 1E06) {
                        taxAmount = Math.round(taxAmount*100000.0)/100000.0;
                    } else if (taxAmount < 1E09) {
                        taxAmount = Math.round(taxAmount*10000.0)/10000.0;
                    } else if (taxAmount < 1E12) {
                        taxAmount = Math.round(taxAmount*1000.0)/1000.0;
                    }
                    TextView totalBillAmount = anchorView.findViewById(R.id.addTax_text);
                    totalBillAmount.setText(activity.formatter.formatNumber(Double.valueOf(activity.currentInput) -
                            taxAmount));
                }

                // For country code IN, the tax goes to the main tax field and is split evenly into
                // the two half fields, e.g. 36 gives 18 and 18. Elsewhere, only addTax2_text
                // receives the amount.
                if (activity.country.equals("IN")) {
                    TextView gstAmount = anchorView.findViewById(R.id.tax_text);
                    gstAmount.setText(activity.formatter.formatNumber(taxAmount));
                    TextView cgstAmount = anchorView.findViewById(R.id.cgstTax_text);
                    cgstAmount.setText(activity.formatter.formatNumber(taxAmount / 2));
                    TextView sgstAmount = anchorView.findViewById(R.id.sgstTax_text);
                    sgstAmount.setText(activity.formatter.formatNumber(taxAmount / 2));
                } else {
                    TextView totalTaxAmount = anchorView.findViewById(R.id.addTax2_text);
                    totalTaxAmount.setText(activity.formatter.formatNumber(taxAmount));
                }
                break;
        }
    }
}
