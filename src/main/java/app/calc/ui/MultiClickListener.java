package app.calc.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribevan.citizencalculator.Basic;

import o2.u_2;

/**
 * Runs one of several actions chosen by type; target must be of the class that type casts to, or
 * the click throws ClassCastException.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Action to run on click: 0 opens the history, 2 clears a text field,
     * the default case toggles password visibility.
     */
    public final int type;
    public final Object target;

    public MultiClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // Open the calculation history
            case 0:
                ((Basic) target).viewHistory(view);
                break;
            case 1:
                ((com.google.android.material.datepicker.l_2) target).R();
                throw null;

            // Clear the text field
            case 2:
                o2.d_2 resetDialog = (o2.d_2) target;
                EditText field = resetDialog.i;
                if (field != null) {
                    Editable password = field.getText();
                    if (password != null) {
                        password.clear();
                    }
                    // q() runs whenever the field exists, even if its text was null.
                    resetDialog.q();
                }
                break;

            case 3:
                ((o2.k) target).u();
                break;

            // Toggle password visibility, keeping the cursor position
            default:
                u_2 userLogin = (u_2) target;
                TextView passwordField = userLogin.f;
                if (passwordField != null) {
                    // Read before the transformation changes, so the cursor can be put back
                    // afterwards.
                    int cursorPosition = passwordField.getSelectionEnd();

                    // A null transformation shows plain text; any other method, password or not,
                    // is switched to password masking.
                    if (userLogin.f != null && userLogin.f.getTransformationMethod()
                            instanceof PasswordTransformationMethod) {
                        userLogin.f.setTransformationMethod(null);
                    } else {
                        userLogin.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // getSelectionEnd() returns -1 when there is no selection, and
                    // setSelection(-1) would throw.
                    if (cursorPosition >= 0) {
                        userLogin.f.setSelection(cursorPosition);
                    }
                    userLogin.q();
                }
                break;
        }
    }
}
