/*
 * Checks the display's tap and long-press actions and the HistoryViewer screen. A tap starts
 * HistoryViewer, which lists the "calc_history" lines newest first, with sentence and result in
 * separate row views. It shows a banner unless a no-ad period is active, and it clears history by
 * finishing and starting itself again. A long-press opens a two-item dialog: Copy puts the
 * formatted display on the clipboard, and Paste parses clipboard text into the current entry.
 */
package com.bribevan.citizencalculator;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Display tap and long-press, and the history screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static String row(ListView list, int position, int id) {
        // Passing no recycled view makes the adapter build a fresh row from its data.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tapOpensHistoryListingNewestFirst() {
        Basic basic = Keys.start();
        Keys.press(basic, "2 + 3 = 4 × 5 =");
        Keys.view(basic, "display_text").performClick();
        Intent intent = shadowOf(basic).getNextStartedActivity();
        assertEquals(HistoryViewer.class.getName(), intent.getComponent().getClassName());

        // The viewer is started with the very intent that Basic sent.
        HistoryViewer viewer = Robolectric.buildActivity(HistoryViewer.class, intent).setup().get();
        ListView list = viewer.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        // A stored line such as "4 × 5 = <big>20</big>" is split into the sentence and "= 20".
        assertEquals("4 × 5", row(list, 0, R.id.historySentence));
        assertEquals("= 20", row(list, 0, R.id.historyResult));
        assertEquals("2 + 3", row(list, 1, R.id.historySentence));
        assertEquals("= 5", row(list, 1, R.id.historyResult));
        assertEquals(View.VISIBLE, viewer.adContainer.getVisibility());
        assertSame("banner in adContainer", viewer.adView, viewer.adContainer.getChildAt(0));

        // Clearing removes the h_entry key, finishes the viewer and starts a new one, so the list
        // is redrawn empty.
        shadowOf(viewer).clickMenuItem(R.id.action_clear);
        assertNull(viewer.getSharedPreferences("calc_history", 0).getString("h_entry", null));
        assertTrue(viewer.isFinishing());
        assertEquals(HistoryViewer.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyHistoryHasNoAdapterAndUpFinishes() {
        // A no-ad period ending a day from now means no banner is expected.
        RuntimeEnvironment.getApplication().getSharedPreferences("saved_data", 0).edit()
                .putLong("noad_until", System.currentTimeMillis() + 86_400_000L).commit();
        HistoryViewer viewer = Robolectric.buildActivity(HistoryViewer.class).setup().get();
        ListAdapter adapter = ((ListView) viewer.findViewById(R.id.listview)).getAdapter();
        // With no history lines no adapter is set at all, not even an empty one.
        assertNull(adapter);
        assertEquals("no banner in a no-ad period", View.GONE, viewer.adContainer.getVisibility());
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    /** Long-presses the display and picks an item of the copy/paste dialog. */
    private static void menu(Basic basic, int item) {
        Keys.view(basic, "display_text").performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("Copy", items.getAdapter().getItem(0).toString());
        assertEquals("Paste", items.getAdapter().getItem(1).toString());
        // Item 0 is Copy and item 1 is Paste. Running the looper lets the dialog's work finish
        // before the checks.
        shadowOf(dialog).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void paste(Basic basic, ClipboardManager clipboard, String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("t", text));
        menu(basic, 1);
    }

    @Test
    public void longPressCopiesAndPastes() {
        Basic basic = Keys.start();
        ClipboardManager clipboard = (ClipboardManager) basic.getSystemService(Context.CLIPBOARD_SERVICE);
        Keys.press(basic, "1234 × 2 =");
        menu(basic, 0);
        // Copy takes the grouped display text: 1234 × 2 = 2,468.
        assertEquals("2,468", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Keys.press(basic, "2 +");
        // Surrounding spaces and grouping commas are stripped: currentInput holds 1234.5 while the
        // display groups it again.
        paste(basic, clipboard, " 1,234.5 ");
        assertEquals("1234.5", basic.currentInput);
        assertEquals("1,234.5", basic.resultDisplay.getText().toString());
        // The pasted value becomes the second operand: 2 + 1234.5 = 1,236.5.
        assertEquals("pasted value is the next operand", "1,236.5", Keys.press(basic, "="));

        // "×10" followed by exponent digits is read as scientific notation, giving 1.5E12.
        paste(basic, clipboard, "1.5×1012");
        assertEquals("1.5E12", basic.currentInput);
        assertEquals('n', basic.inputState);
        // Text that is not a number resets both the entry and the display to 0.
        paste(basic, clipboard, "abc");
        assertEquals("0", basic.currentInput);
        assertEquals("0", basic.resultDisplay.getText().toString());
    }
}
