/*
 * Final, empty subclass; every behavior comes from ViewTransitionBase.
 */
package app.ui;

import androidx.core.view.ViewTransitionBase;

public final class ViewEnterTransition extends ViewTransitionBase {
}
