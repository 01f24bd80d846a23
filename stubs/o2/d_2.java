// Stand-in for Material's ClearTextEndIconDelegate: the clear icon shows while the field has text.
package o2;

import android.widget.EditText;

public class d_2 {
    public EditText i;
    public boolean iconVisible;

    public void q() {
        iconVisible = i.length() > 0;
    }
}
