// Stand-in for Material's ClearTextEndIconDelegate: the clear icon shows while the field has text.
package com.google.android.material.textfield;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;
    public boolean iconVisible;

    public void refreshIconState() {
        // Material also requires focus.
        iconVisible = editText.length() > 0;
    }
}
