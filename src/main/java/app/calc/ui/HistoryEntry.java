/*
 * Holds one history row's two texts; HistoryAdapter binds primary to the sentence view and
 * secondary to the result view.
 */
package app.calc.ui;

public final class HistoryEntry {
    public CharSequence primary;
    public CharSequence secondary;
}
