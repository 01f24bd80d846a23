/*
 * Serves two dialogs, selected by which constructor built it: mode 0 stores the number typed in an
 * EditText as the currently selected tax rate, and mode 1 sends a text through the system share
 * chooser.
 */
package app.calc.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.android.gms.internal.ads.AdsServices;
import com.google.android.gms.internal.ads.AdsUtil;
import com.google.android.gms.internal.ads.ShareDialogHelper;

/**
 * Saves an edited tax rate (mode 0) or shares text through a chooser (mode 1).
 */
public final class TaxOrShareDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object value;

    /**
     * Here value holds the TaxButtonLongClickListener and target the EditText; onClick casts them back the same
     * way.
     */
    public TaxOrShareDialogListener(TaxButtonLongClickListener target, EditText editor) {
        this.mode = 0;
        this.value = target;
        this.target = editor;
    }

    public TaxOrShareDialogListener(ShareDialogHelper target, String value) {
        this.mode = 1;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (mode) {
            case 0:
                TaxButtonLongClickListener tax = (TaxButtonLongClickListener) value;
                int i = tax.activity.savedDataPrefs.getInt("taxDefault", 1);
                EditText x = (EditText) target;
                // An empty field or a lone "." is saved as "0", and other text is stored as typed.
                // For example, with taxDefault 2 the entry "12.5" goes under key tax2, which
                // TaxButtonListener reads when that rate is selected.
                String newtaxValue = x.getText().length() > 0 && !x.getText().toString().equals(".") ?
                        x.getText().toString() : "0";
                SharedPreferences.Editor editor = tax.activity.savedDataPrefs.edit();
                editor.putString("tax" + i, newtaxValue);
                editor.commit();
                dialog.dismiss();
                break;
            default:
                ShareDialogHelper share = (ShareDialogHelper) target;
                AdsUtil adsUtil = AdsServices.instance.util;
                // The shared string travels as plain text in EXTRA_TEXT, and the chooser lets the
                // user pick the receiving app. The chooser intent is started through
                // AdsUtil.launchIntent with the helper's context.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, (String) value);
                Intent chooser = Intent.createChooser(shareIntent, "Share via");
                AdsUtil.launchIntent(share.context, chooser);
                break;
        }
    }
}
