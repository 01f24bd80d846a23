package app.ui;

import Q.B_2;

/**
 * Declares no members; all behaviour comes from the superclass.
 */
public final class ViewExitTransition extends B_2 {
}
