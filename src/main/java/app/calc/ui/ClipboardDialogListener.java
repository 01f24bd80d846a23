/*
 * Handles the copy and paste list built by LongClickMenuListener, where the clicked item index
 * picks the action. Index 0 copies the displayed result to the clipboard. Index 1 reads the first
 * clipboard item, converts it through the formatter and makes it the current entry. Pasting
 * adjusts the expression label according to inputState and pushes a pending result when needed.
 * After a paste, inputState is 'n'.
 */
package app.calc.ui;

import android.content.ClipData;
import android.content.DialogInterface;
import android.widget.Toast;

import com.bribevan.citizencalculator.Basic;

public final class ClipboardDialogListener implements DialogInterface.OnClickListener {

    public final Basic activity;

    public ClipboardDialogListener(Basic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int clickButton) {
        switch(clickButton) {
            // Copy result value on display to clipboard
            case 0:
                String clip = activity.resultDisplay.getText().toString();
                // An empty display is not copied, so the clipboard keeps its previous content.
                if (!clip.isEmpty()) {
                    ClipData clipData = ClipData.newPlainText("copied_text", clip);
                    activity.clipboard.setPrimaryClip(clipData);
                }
                break;
            // Paste clipboard text as the current number
            case 1:
                // Only the first clip item is used, and only when it has text; any other clip
                // content leaves the calculator unchanged.
                if (activity.clipboard.hasPrimaryClip() && activity.clipboard.getPrimaryClip() != null) {
                    ClipData.Item bufferItem = activity.clipboard.getPrimaryClip().getItemAt(0);

                    if (bufferItem.getText() != null) {
                        String text = bufferItem.getText().toString();
                        // Trim whitespace from both ends of text
                        text = text.trim();
                        // If there is a multiplication symbol (x10 (to the power of)), change it to "E" exponent
                        int index = text.indexOf("\u00D710");
                        if (index > -1) {
                            // Adding 3 skips the multiplication sign and the digits 1 and 0, so
                            // "4×1012" becomes "4E12".
                            text = text.substring(0, index) + "E" + text.substring(index+3);
                        }
                        text = activity.formatter.parseToDouble(text);
                        // An empty result from parseToDouble becomes "0", so the display below
                        // shows zero instead of failing to parse an empty string.
                        if (text.isEmpty()) text = "0";

                        // Place the pasted value according to the current input state
                        switch (activity.inputState) {
                            // Replace the number being entered
                            case 'n':
                                activity.currentInput = text;
                                break;
                            // After an operator, start a new operand
                            case 'o':
                            case 'm':
                                activity.currentInput = text;
                                if (!activity.correcting) {
                                    activity.expressionLabel.setText("");
                                }
                                break;
                            case '=':
                            case '\0':
                                if (!activity.correcting) {
                                    // If an operator is still pending after a finished result,
                                    // pushResult runs before the pasted value replaces the entry.
                                    // While correcting, both this step and the label reset are
                                    // skipped.
                                    if (activity.operators.peekLast() != null) {
                                        activity.pushResult();
                                    }
                                    activity.expressionLabel.setText("");
                                }
                                activity.currentInput = text;
                                break;

                            default:
                                break;
                        }
                        // A state not listed above keeps the old currentInput but is still
                        // switched to 'n' and redisplayed.
                        activity.inputState = 'n';
                        try {
                            // A value that Double.valueOf cannot parse shows its error message in
                            // a toast, while currentInput and inputState keep their new values.
                            activity.resultDisplay.setText(activity.formatter.formatNumber(Double.valueOf(activity.currentInput)));
                        } catch(NumberFormatException e) {
                            Toast.makeText(activity.getApplicationContext(), e.getLocalizedMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
        }
    }
}
