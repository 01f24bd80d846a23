// Stand-in for AppCompat's AlertDialog.Builder: builds a framework AlertDialog from its params.
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import compat.AlertParams;

public final class DialogBuilder {
    public final Object params;

    public DialogBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    /**
     * Returns a framework AlertDialog, while AppCompat's builder returns its own AlertDialog
     * class.
     */
    public Dialog create() {
        AlertParams p = (AlertParams) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context)
                .setIcon(p.icon)
                .setTitle(p.title)
                .setMessage(p.message)
                .setView(p.view)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setNegativeButton(p.negativeButtonText, p.negativeButtonListener)
                .setOnDismissListener(p.dismissListener);
        if (p.items != null)
            builder.setItems(p.items, p.itemsListener);
        return builder.create();
    }
}
