// Stand-in for AppCompat's AlertController.AlertParams: what DialogBuilder puts into the dialog.
package compat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Holds only these fields, while AppCompat's AlertParams has many more, all prefixed with m.
 */
public final class AlertParams {
    public final Context context;
    public Drawable icon;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnDismissListener dismissListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
