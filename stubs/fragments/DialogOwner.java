// Stand-in for AndroidX Fragment's DialogFragment: a fragment that owns a dialog.
package fragments;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public class DialogOwner extends Fragment {
    public Dialog dialog;

    /** The dismissed dialog is done with. */
    public void onDismiss(DialogInterface dialogInterface) {
        // Only clears the field, unlike DialogFragment.
        dialog = null;
    }
}
