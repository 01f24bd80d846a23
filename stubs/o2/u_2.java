// Stand-in for Material's PasswordToggleEndIconDelegate: the toggle is checked while the password is shown.
package o2;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class u_2 {
    public EditText f;
    public boolean checked;

    public void q() {
        checked = !(f.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
