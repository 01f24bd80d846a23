/*
 * A dialog click listener whose action depends on mode: mode 0 cancels the dialog, and every other
 * mode does nothing in the listener itself, including the shared INSTANCE built with mode 1.
 */
package app.calc.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public final int mode;

    public static final DismissListener INSTANCE = new DismissListener(1);

    public DismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int clickButton) {
        switch (mode) {
            case 0:
                dialogInterface.cancel();
                break;
            default:
                break;
        }
    }

}
