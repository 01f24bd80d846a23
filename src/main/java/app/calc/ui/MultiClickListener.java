/*
 * Dispatches one click listener on type to one of several targets, each cast from target when the
 * click arrives. The targets are the activity's history view, a text-field clear icon, a dropdown
 * toggle and a password visibility toggle. The caller must pair each type with the matching
 * object, because a mismatch only surfaces as a ClassCastException on click.
 */
package app.calc.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribevan.citizencalculator.Basic;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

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
                ((com.google.android.material.datepicker.MaterialDatePicker) target).getDateSelector();
                throw null;

            // Clear the text field
            case 2:
                ClearTextEndIconDelegate clearText = (ClearTextEndIconDelegate) target;
                EditText field = clearText.editText;
                // Without an attached field, nothing is cleared and the icon state is not
                // refreshed.
                if (field != null) {
                    Editable password = field.getText();
                    if (password != null) {
                        password.clear();
                    }
                    // refreshIconState() runs whenever the field exists, even if its text was null.
                    clearText.refreshIconState();
                }
                break;

            // Type 3 shows or hides the dropdown of its DropdownMenuEndIconDelegate target.
            case 3:
                ((DropdownMenuEndIconDelegate) target).showHideDropdown();
                break;

            // Toggle password visibility, keeping the cursor position
            default:
                PasswordToggleEndIconDelegate passwordToggle = (PasswordToggleEndIconDelegate) target;
                TextView passwordField = passwordToggle.editText;
                if (passwordField != null) {
                    // The selection end is read before the transformation changes, since swapping
                    // it can move the cursor. A value of -1 means no cursor, so nothing is
                    // restored.
                    int cursorPosition = passwordField.getSelectionEnd();

                    // A field masked by a PasswordTransformationMethod is unmasked by setting
                    // null. Any other state, including no transformation at all, becomes masked.
                    if (passwordToggle.editText != null && passwordToggle.editText.getTransformationMethod()
                            instanceof PasswordTransformationMethod) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (cursorPosition >= 0) {
                        passwordToggle.editText.setSelection(cursorPosition);
                    }
                    // The icon is refreshed after the switch so it reflects the new masked or
                    // visible state.
                    passwordToggle.refreshIconState();
                }
                break;
        }
    }
}
