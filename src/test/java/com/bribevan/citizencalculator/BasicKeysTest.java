/*
 * Presses Basic's keypad through Keys and checks what the display, tape indicators, history
 * preferences and key feedback show afterwards. Each case starts one activity and chains key
 * sequences, with AC between them to reset the calculation while memory persists. press returns
 * the display text after the looper has run, so posted updates are included.
 */
package com.bribevan.citizencalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.bribevan.citizencalculator.Keys.press;
import static com.bribevan.citizencalculator.Keys.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class BasicKeysTest {

    @Test
    public void startsAndAdds() {
        assertEquals("15", press(Keys.start(), "12 + 3 ="));
    }

    @Test
    public void entryKeys() {
        Basic basic = Keys.start();
        // 00 on an empty entry stays 0, but after a digit it appends two zeros and gives 500.
        assertEquals("0", press(basic, "00"));
        assertEquals("500", press(basic, "5 00"));
        // The second dot is ignored and the trailing zero kept: 12.5 followed by "." and 0 shows
        // 12.50.
        assertEquals("12.50", press(basic, "AC 12.5 . 0"));
        // CE takes off the last typed character, so 12.50 becomes 12.5.
        assertEquals("12.5", press(basic, "CE"));
        // Four more presses shorten the entry one character at a time until it reads 0.
        assertEquals("0", press(basic, "CE CE CE CE"));
        // A negative recalled value loses its digits one by one; the lone "-" left becomes 0.
        assertEquals("-5", press(basic, "5 M− AC MRC"));
        assertEquals("-5", press(basic, "CE CE"));
        assertEquals("0", press(basic, "CE"));
        // AC clears tape and display but keeps memory.
        assertEquals("M", text(basic, "tape_m"));
        assertEquals("000", text(basic, "tape_id"));
        assertEquals("-5", press(basic, "AC MRC"));
        // An exponent can't be shortened.
        press(basic, "MRC MRC AC 15000000000000 M+ AC MRC CE");
        assertEquals("Entry cannot be cleared!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chainsRepeatsAndConstants() {
        Basic basic = Keys.start();
        // A leading − makes the first operand negative: −6 + 4 + 7.5 = 5.5.
        assertEquals("5.5", press(basic, "AC − 6 + 4 + 7.5 ="));
        // From the second operand on, an operator key shows the running subtotal.
        assertEquals("10", press(basic, "AC 5 + 3 + 2 +"));
        // × followed by repeated "=" squares and then keeps multiplying by 5: 25, then 125, then
        // 625.
        assertEquals("625", press(basic, "AC 5 × = = ="));
        // An operator with no second operand reuses the first: 100 + = is 100 + 100 = 200, and 2 ÷
        // = is 1/2.
        assertEquals("200", press(basic, "AC 100 + ="));
        assertEquals("0.5", press(basic, "AC 2 ÷ ="));
        // The chain gives 2 × 5 − 2 = 8, then ÷ = turns that into 1/8 = 0.125.
        assertEquals("0.125", press(basic, "AC 2 × 5 − 2 ÷ ="));
        // A new number after "=" reuses the last operation as a constant. For ×, the constant is
        // the first operand: 3 × 6 = 18. For ÷, − and +, it is the second: 24 ÷ 4 = 6, 2 − 2 = 0
        // and 4 + 3 = 7.
        assertEquals("18", press(basic, "AC 3 × 4 = 6 ="));
        assertEquals("6", press(basic, "AC 12 ÷ 4 = 24 ="));
        assertEquals("7", press(basic, "AC 2 + 3 = 4 ="));
        assertEquals("0", press(basic, "AC 3 − 2 = 2 ="));
        // GT recalls the sum of the results closed with "=".
        assertEquals("25", press(basic, "AC 2 + 3 = 4 × 5 = GT"));
        assertEquals("GT", text(basic, "tape_gt"));
        // A digit after the recalled grand total starts a new operand.
        assertEquals("5", press(basic, "AC 2 + 3 = 4 + GT 1 ="));
    }

    @Test
    public void percentRootSignAndMarkup() {
        Basic basic = Keys.start();
        // After + or −, % adds or takes away that share of the first operand, so 300 ± 120 gives
        // 420 or 180. After × it multiplies: 300 × 0.27 = 81. After ÷ it gives the ratio as a
        // percentage: 11.2 / 56 × 100 = 20.
        assertEquals("420", press(basic, "AC 300 + 40 %"));
        assertEquals("180", press(basic, "AC 300 − 40 %"));
        assertEquals("81", press(basic, "AC 300 × 27 %"));
        assertEquals("20", press(basic, "AC 11.2 ÷ 56 %"));
        assertEquals("3", press(basic, "AC 9 √"));
        // The root of −2 shows NaN, and the next digit starts a fresh entry.
        assertEquals("NaN", press(basic, "AC 2 ± √"));
        assertEquals("5", press(basic, "5"));
        // A digit after a root taken inside a chain replaces it; the chain stays open.
        assertEquals("6", press(basic, "AC 10 − 9 √ 4 ="));
        // MU with percent p gives the price that carries a p percent margin: 100 / (1 − 0.20) =
        // 125. The next "=" shows that margin, 25. With −25 %, 150 / 1.25 = 120, and "=" shows 120
        // − 150 = −30.
        assertEquals("125", press(basic, "AC 100 MU 20 %"));
        assertEquals("25", press(basic, "="));
        assertEquals("120", press(basic, "AC 150 MU 25 ± %"));
        assertEquals("-30", press(basic, "="));
    }

    @Test
    public void memory() {
        Basic basic = Keys.start();
        // 12 × 4 M+ adds 48 to memory and 20 ÷ 2 M− takes off 10, so MRC recalls 38.
        assertEquals("38", press(basic, "12 × 4 M+ 20 ÷ 2 M− MRC"));
        assertEquals("M", text(basic, "tape_m"));
        // A second MRC straight after a recall clears memory and its indicator.
        press(basic, "MRC");
        assertEquals("", text(basic, "tape_m"));
        assertEquals("0", press(basic, "AC MRC"));
        // Memory that comes back to zero switches the indicator off.
        press(basic, "7 M+ 7 M−");
        assertEquals("", text(basic, "tape_m"));
        // A digit after the recalled memory starts a new operand.
        assertEquals("3", press(basic, "AC 5 M+ 2 + MRC 1 ="));
    }

    @Test
    public void historyKeepsResultsNewestFirst() {
        Basic basic = Keys.start();
        // Only calculations closed by "=" or % reach history, so 4 M+ adds no line. Each line
        // holds the expression and the result wrapped in <big> tags.
        press(basic, "2 + 3 = 200 + 10 % 4 M+");
        SharedPreferences history = basic.getSharedPreferences("calc_history", Context.MODE_PRIVATE);
        String[] lines = history.getString("h_entry", "").split("\n");
        assertEquals(2, lines.length);
        assertEquals("200 + 10% = <big>220</big>", lines[0]);
        assertEquals("2 + 3 = <big>5</big>", lines[1]);
        // Sixty more calculations go past the cap, and history keeps 50 lines.
        for (int i = 0; i < 60; i++)
            press(basic, "1 + 1 =");
        assertEquals(50, history.getString("h_entry", "").split("\n").length);
    }

    @Test
    public void retypedMarkupPercentageWaitsForPercent() {
        // A digit after ± replaces the signed percentage; "=" leaves the markup open until "%".
        Basic basic = Keys.start();
        assertEquals("3", press(basic, "100 MU 20 ± 3 ="));
        assertEquals("001", text(basic, "tape_id"));
        // The retyped 20 replaces −20, and % completes the markup: 100 / 0.8 = 125.
        assertEquals("125", press(basic, "AC 100 MU 20 ± 20 %"));
    }

    @Test
    public void keyFeedbackFollowsSettings() {
        Basic basic = Keys.start();
        int[] clicks = {0};
        // Replacing audioManager with a subclass counts sound-effect calls without playing audio.
        basic.audioManager = new AudioManager(basic) {
            @Override
            public void playSoundEffect(int effect, float volume) {
                clicks[0]++;
            }
        };
        // Sound is off and vibration on by default; the click effect stops once the looper runs.
        Keys.view(basic, "button1").performClick();
        assertEquals(0, clicks[0]);
        assertTrue(shadowOf(basic.vibrator).isVibrating());
        assertEquals(VibrationEffect.EFFECT_CLICK, shadowOf(basic.vibrator).getEffectId());
        // The changed settings take effect on the next key press without a restart, so one click
        // is counted.
        basic.settingsPrefs.edit().putBoolean("sound", true).putBoolean("vibration", false).commit();
        press(basic, "2");
        assertEquals(1, clicks[0]);
        assertFalse(shadowOf(basic.vibrator).isVibrating());
    }

    /**
     * ar-ldrtl gives an Arabic locale with right-to-left layout direction.
     */
    @Test
    @Config(qualifiers = "ar-ldrtl")
    public void settingsApplyOnStart() {
        // The default time zone is global to the JVM, so it is restored in finally.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Basic basic = Keys.start();
            // An Indian time zone with another country's locale chooses the Indian grouping.
            assertEquals("1", basic.settingsPrefs.getString("format", null));
            // A right-to-left layout is mirrored unless "mirror" is switched off.
            assertEquals(View.LAYOUT_DIRECTION_RTL, Keys.view(basic, "mainLayout").getLayoutDirection());
            basic.settingsPrefs.edit().putBoolean("mirror", false).commit();
            // A new activity reads "mirror" when it starts, so a fresh start is needed to see the
            // change.
            assertEquals(View.LAYOUT_DIRECTION_LTR, Keys.view(Keys.start(), "mainLayout").getLayoutDirection());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
