// Stand-in for the AppSet features list: the one feature the AppSet service offers.
package v1;

public final class d_2 {
    public static final y1.d_2[] b = {new y1.d_2("app_set_id", 1)};
}
