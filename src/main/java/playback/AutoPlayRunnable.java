/*
 * Steps an index through the activity's parallel operands and operators lists. For each entry it
 * writes the result display, the entry counter and the expression label, then reposts itself on
 * the given handler. The index starts at 0 and only grows, so one instance replays once and stops
 * posting when the index reaches the operand count.
 */
package playback;

import android.os.Handler;

import com.bribevan.citizencalculator.Basic;

/**
 * Replays the tape by itself: each run shows the next entry as check_start does and comes back a
 * second later, until the tape ends. BasicTaskRunnable mode 3, posted for one second per entry,
 * then ends the replay and restores the display.
 */
public final class AutoPlayRunnable implements Runnable {
    public final Basic activity;
    public final Handler handler;
    public int index;

    public AutoPlayRunnable(Basic activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (index >= activity.operands.size())
            return;
        // The operand goes through its string form into a Double before formatting, so the list's
        // toString must give a parseable number.
        activity.resultDisplay.setText(activity.formatter.formatNumber(
                Double.valueOf(activity.operands.get(index).toString())));
        // %03d pads the 1-based position: index 0 shows "001" and index 11 shows "012".
        activity.historyIndex.setText(String.format("%03d", index + 1));
        // A null operator slot is shown as ANS.
        activity.expressionLabel.setText(activity.operators.get(index) != null ? activity.operators.get(index).toString() : "ANS");
        index++;
        handler.postDelayed(this, 1000L);
    }
}
