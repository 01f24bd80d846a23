// Stand-in for Material's DropdownMenuEndIconDelegate: its end icon opens and closes the dropdown.
package com.google.android.material.textfield;

public class DropdownMenuEndIconDelegate {
    public boolean dropdownShown;

    public void showHideDropdown() {
        dropdownShown = !dropdownShown;
    }
}
