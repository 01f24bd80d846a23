/*
 * Robolectric tests of the calculation tape in Basic. Every entered step gets a numbered row.
 * CHECK→ and ←CHECK step through the rows (REP marks a row being shown), and CE on a shown row
 * marks it CRT and lets a new number and operator replace it, after which the results are
 * calculated again. AUTO replays one row per second. Keys are pressed through Keys.press, which
 * returns the display text.
 */
package com.bribevan.citizencalculator;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.bribevan.citizencalculator.Keys.press;
import static com.bribevan.citizencalculator.Keys.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TapeTest {

    /** Position, REP, CRT, display and operator, as the tape row and display show them. */
    private static String screen(Basic basic) {
        // The five texts are joined with single spaces, so an empty field leaves two spaces side
        // by side, as in "003   7 " when no row is shown.
        return text(basic, "tape_id") + " " + text(basic, "tape_rep") + " " + text(basic, "tape_crt") + " "
                + text(basic, "display_text") + " " + text(basic, "expr_text");
    }

    @Test
    public void checkStepsBothWaysAndRestoresInput() {
        Basic basic = Keys.start();
        // The tape holds 001 10 +, 002 5 = and 003 15 ANS; the 7 is typed but not entered.
        press(basic, "10 + 5 = 7");
        assertEquals("001 REP  10 +", screen(pressed(basic, "CHECK→")));
        assertEquals("003 REP  15 ANS", screen(pressed(basic, "CHECK→ CHECK→")));
        // Past the end the typed number comes back, and typing goes on from it.
        assertEquals("003   7 ", screen(pressed(basic, "CHECK→")));
        assertEquals("003 REP  15 ANS", screen(pressed(basic, "←CHECK")));
        assertEquals("002 REP  5 =", screen(pressed(basic, "←CHECK")));
        // Going back from 002 to 001 and then past the start also brings back the typed 7, so 8 is
        // appended to give 78.
        assertEquals("78", press(basic, "←CHECK ←CHECK 8"));
    }

    private static Basic pressed(Basic basic, String keys) {
        press(basic, keys);
        return basic;
    }

    @Test
    public void correctionRecalculatesAsInHelp() {
        Basic basic = Keys.start();
        assertEquals("004   6 =", screen(pressed(basic, "1 + 2 + 3 =")));
        assertEquals("002 REP  2 +", screen(pressed(basic, "CHECK→ CHECK→")));
        // CE on a shown row marks it CRT instead of clearing the display.
        assertEquals("002 REP CRT 2 +", screen(pressed(basic, "CE")));
        // Typing 5 − replaces row 002 (2 +) with 5 −, so the calculation becomes 1 + 5 − 3 = 3.
        assertEquals("002 REP  5 −", screen(pressed(basic, "5 − CE")));
        assertEquals("004 REP  3 ANS", screen(pressed(basic, "CHECK→ CHECK→")));
        // The grand total follows the corrected result.
        assertEquals("3", press(basic, "CHECK→ GT"));
    }

    @Test
    public void correctionKeepsMemoryOfOtherCalculations() {
        Basic basic = Keys.start();
        // The tape is 1 × 10 M+ ANS, then 2 + 3 = ANS; the 3 becomes 4.
        press(basic, "10 M+ 2 + 3 = CHECK→ CHECK→ CHECK→ CHECK→ CHECK→ CE 4 CE");
        assertEquals("6", press(basic, "CHECK→ CHECK→"));
        // Only the corrected calculation is worked out again, so the M+ of the first one still
        // leaves 10 in memory.
        assertEquals("10", press(basic, "MRC"));
    }

    @Test
    public void autoReplaysOneEntryASecond() {
        Basic basic = Keys.start();
        press(basic, "2 × 3 = 4");
        press(basic, "AUTO");
        assertEquals("001 REP  2 ×", screen(basic));
        // Keys are dropped while the replay runs.
        press(basic, "9 AC");
        // idleFor moves the looper clock on one second, which runs exactly one replay step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("002 REP  3 =", screen(basic));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("003 REP  6 ANS", screen(basic));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the last row the replay ends, the typed 4 comes back and the REP mark clears; the
        // 9 and AC pressed during the replay were dropped, so 5 is appended to give 45.
        assertEquals("4", text(basic, "display_text"));
        assertEquals("", text(basic, "tape_rep"));
        assertEquals("45", press(basic, "5"));
    }
}
