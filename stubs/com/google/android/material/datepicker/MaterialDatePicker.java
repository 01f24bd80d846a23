// Stand-in for Material's MaterialDatePicker: getDateSelector() is the step a click runs before the merged listener throws.
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    // Nothing here keeps a selection, so there is no date selector to give.
    public Object getDateSelector() {
        return null;
    }
}
