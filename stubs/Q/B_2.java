// Stand-in for an AndroidX Core view base class whose two app subclasses kept no members.
package Q;

public class B_2 {
    public B_2() {
    }
}
