// Stand-in for an AndroidX Core view base class whose two app subclasses kept no members.
package androidx.core.view;

public class ViewTransitionBase {
    public ViewTransitionBase() {
    }
}
