// Stand-in for Material's DropdownMenuEndIconDelegate: its end icon opens and closes the dropdown.
package o2;

public class k {
    public boolean dropdownShown;

    public void u() {
        dropdownShown = !dropdownShown;
    }
}
