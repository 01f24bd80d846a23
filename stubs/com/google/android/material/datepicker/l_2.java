// Stand-in for a Material date-picker class: R() is the step a click runs before the merged listener throws.
package com.google.android.material.datepicker;

public class l_2 {
    // Nothing here keeps a selection, so there is nothing to do.
    public void R() {
    }
}
