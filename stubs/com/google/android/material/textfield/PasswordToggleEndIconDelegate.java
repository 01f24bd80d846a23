// Stand-in for Material's PasswordToggleEndIconDelegate: the toggle is checked while the password is shown.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;
    public boolean checked;

    public void refreshIconState() {
        checked = !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
