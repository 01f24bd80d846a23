/*
 * Tests for the tax popup, each starting from tax rates stored in saved_data before Basic starts.
 * Pressing a tax key opens a PopupWindow that shows the entered amount, four rate buttons with the
 * default one in blue, the tax and the total. Taps, long presses and copy buttons in that popup
 * are checked against the stored preferences, the popup's texts and Basic's display. Under the
 * India time zone the popup switches to GST with an even CGST/SGST split.
 */
package com.bribevan.citizencalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The +TAX / −TAX popup, its rates, rate editing, copying and the GST variant. */
@RunWith(RobolectricTestRunner.class)
public class TaxTest {

    private static SharedPreferences saved() {
        // Mode 0 is MODE_PRIVATE; this is the same saved_data file the app reads its rates and
        // default slot from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("saved_data", 0);
    }

    /** Rates 3, 6, (missing), 18; default slot 1. */
    private static Basic startWithRates() {
        // tax3 is left out on purpose, to show that a missing rate reads as 0; slots count from 1,
        // so taxDefault 1 selects btn_tax1.
        saved().edit().putString("tax1", "3").putString("tax2", "6").putString("tax4", "18")
                .putInt("taxDefault", 1).commit();
        return Keys.start();
    }

    private static View popup() {
        // The assertion fails if the latest popup is closed; with no popup at all the call on null
        // throws instead.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("popup open", popup.isShowing());
        return popup.getContentView();
    }

    private static String text(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    private static int color(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getCurrentTextColor();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void taxKeysOpenPopupWithRatesAndAmounts() {
        Basic basic = startWithRates();
        // 150 at the default 3%: the tax is 4.5 and the total is 154.5.
        Keys.press(basic, "150 +TAX");
        View p = popup();
        assertEquals("+TAX", text(p, R.id.text_tax));
        assertEquals("150 [+TAX]", text(p, R.id.result_text));
        assertEquals("3", text(p, R.id.btn_tax1));
        assertEquals("6", text(p, R.id.btn_tax2));
        assertEquals("missing rate reads 0", "0", text(p, R.id.btn_tax3));
        assertEquals("18", text(p, R.id.btn_tax4));
        assertEquals(Color.BLUE, color(p, R.id.btn_tax1));
        assertEquals("4.5", text(p, R.id.addTax2_text));
        assertEquals("154.5", text(p, R.id.addTax_text));
        assertEquals(View.VISIBLE, p.findViewById(R.id.rLayout_tax).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.rLayout_tax2).getVisibility());

        // The default is changed in the preferences between two openings, which shows that the
        // popup reads taxDefault every time it opens.
        saved().edit().putInt("taxDefault", 2).commit();
        Keys.press(basic, "AC 212 −TAX");
        p = popup();
        assertEquals("212 [−TAX]", text(p, R.id.result_text));
        assertEquals(Color.BLUE, color(p, R.id.btn_tax2));
        // −TAX takes the tax out of a gross amount: 212 / 1.06 = 200, so the tax is 12 and not 6%
        // of 212 (12.72).
        assertEquals("12", text(p, R.id.addTax2_text));
        assertEquals("200", text(p, R.id.addTax_text));
    }

    @Test
    public void tappingRateMakesItDefaultAndRecomputes() {
        Basic basic = startWithRates();
        Keys.press(basic, "212 −TAX");
        View p = popup();
        // Tapping slot 2 stores it as the default, turns it blue and works out the amounts again
        // with 6%.
        p.findViewById(R.id.btn_tax2).performClick();
        assertEquals(2, saved().getInt("taxDefault", 0));
        assertEquals(Color.BLUE, color(p, R.id.btn_tax2));
        assertEquals("12", text(p, R.id.addTax2_text));
        assertEquals("200", text(p, R.id.addTax_text));
    }

    /** Long-presses the rate button, types text into the dialog and presses OK or Cancel. */
    private static String editRate(View p, int id, String typed, int button) {
        p.findViewById(id).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view is the EditText, and the text returned is what it held before
        // the edit, that is, the current rate.
        EditText field = (EditText) shadowOf(dialog).getView();
        String shown = field.getText().toString();
        field.setText(typed);
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return shown;
    }

    @Test
    public void longPressEditsRate() {
        Basic basic = startWithRates();
        Keys.press(basic, "150 +TAX");
        View p = popup();
        // Saving 3 into slot 4 also makes slot 4 the default; the amounts do not change because
        // the rate is 3% again.
        assertEquals("field holds the rate", "18", editRate(p, R.id.btn_tax4, "3", DialogInterface.BUTTON_POSITIVE));
        assertEquals(4, saved().getInt("taxDefault", 0));
        assertEquals("3", saved().getString("tax4", null));
        assertEquals("3", text(p, R.id.btn_tax4));
        assertEquals(Color.BLUE, color(p, R.id.btn_tax4));
        assertEquals(Color.BLACK, color(p, R.id.btn_tax1));
        assertEquals("4.5", text(p, R.id.addTax2_text));
        assertEquals("154.5", text(p, R.id.addTax_text));

        // Both "." and an empty field are stored as "0".
        editRate(p, R.id.btn_tax4, ".", DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", saved().getString("tax4", null));
        editRate(p, R.id.btn_tax2, "", DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", saved().getString("tax2", null));
        editRate(p, R.id.btn_tax1, "9", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cancel keeps the rate", "3", saved().getString("tax1", null));
        assertEquals("3", text(p, R.id.btn_tax1));
        assertEquals("154.5", text(p, R.id.addTax_text));
    }

    @Test
    public void copyButtonsPutAmountOnDisplay() {
        Basic basic = startWithRates();
        Keys.press(basic, "150 +TAX");
        // btn_close4 copies the total to the display, makes it the current input and closes the
        // popup.
        popup().findViewById(R.id.btn_close4).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("154.5", basic.resultDisplay.getText().toString());
        assertEquals("154.5", basic.currentInput);

        Keys.press(basic, "AC 150 +TAX");
        // btn_close3 copies the tax amount instead; 4.5 × 2 = 9 shows that it became the input.
        popup().findViewById(R.id.btn_close3).performClick();
        assertEquals("4.5", basic.resultDisplay.getText().toString());
        assertEquals("copied amount is the new input", "9", Keys.press(basic, "× 2 ="));
    }

    @Test
    public void indiaUsesGstRatesAndSplit() {
        TimeZone zone = TimeZone.getDefault();
        // The app chooses GST from the default time zone; the old zone is restored in finally so
        // other tests keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            ActivityController<Basic> controller = Robolectric.buildActivity(Basic.class).setup();
            Basic basic = controller.get();
            idle();
            // Opening in the India zone writes the GST default rates, such as 5 in slot 1 and 28
            // in slot 4.
            assertEquals("5", saved().getString("tax1", null));
            assertEquals("28", saved().getString("tax4", null));
            assertEquals("+GST", Keys.text(basic, "button_tax_plus"));
            assertEquals("−GST", Keys.text(basic, "button_tax_minus"));
            saved().edit().putString("tax1", "7").commit();
            controller.pause().resume();
            // After the user's 7 is written and the screen resumes, the defaults are not written
            // again.
            assertEquals("defaults written once", "7", saved().getString("tax1", null));

            Keys.press(basic, "200 +TAX");
            View p = popup();
            assertEquals("+GST", text(p, R.id.text_tax));
            assertEquals(View.GONE, p.findViewById(R.id.rLayout_tax).getVisibility());
            assertEquals(View.VISIBLE, p.findViewById(R.id.rLayout_tax2).getVisibility());
            // 200 at the edited 7% rate: the tax is 14, split evenly into 7 CGST and 7 SGST, for a
            // total of 214.
            assertEquals("14", text(p, R.id.tax_text));
            assertEquals("7", text(p, R.id.cgstTax_text));
            assertEquals("7", text(p, R.id.sgstTax_text));
            assertEquals("214", text(p, R.id.addTax_text));

            p.findViewById(R.id.btn_tax3).performClick();
            // A tax of 36 on 200 shows that slot 3 holds 18%; it is split 18/18, for a total of
            // 236.
            assertEquals("36", text(p, R.id.tax_text));
            assertEquals("18", text(p, R.id.cgstTax_text));
            assertEquals("18", text(p, R.id.sgstTax_text));
            assertEquals("236", text(p, R.id.addTax_text));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
