/*
 * Starts a fully set-up Basic under Robolectric and drives it by clicking views looked up by
 * resource name. press splits its argument on single spaces. A token found in NAMES clicks the
 * mapped button once; any other token clicks one button per character, so "12.5" clicks button1,
 * button2, buttonDot and button5. After all the clicks the main looper is drained and the display
 * text is returned.
 */
package com.bribevan.citizencalculator;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts Basic and presses keys written as on the keypad, e.g. "12 × 4 M+ MRC".
 */
final class Keys {
    /**
     * Tokens must use exactly these symbols, such as the typographic minus and times signs, to
     * match an entry.
     */
    static final Map<String, String> NAMES = Map.ofEntries(
            Map.entry("+", "buttonAdd"), Map.entry("−", "buttonSubtract"), Map.entry("×", "buttonMultiply"),
            Map.entry("÷", "buttonDivide"), Map.entry("=", "buttonEqual"), Map.entry("%", "buttonPercent"),
            Map.entry("√", "buttonRoot"), Map.entry("±", "buttonPlusMinus"), Map.entry("MU", "buttonMu"),
            Map.entry("M+", "buttonM_plus"), Map.entry("M−", "buttonM_minus"), Map.entry("MRC", "buttonM_rc"),
            Map.entry("GT", "buttonGt"), Map.entry("AC", "buttonClearAll"), Map.entry("CE", "buttonCorrect"),
            Map.entry("00", "button00"), Map.entry("CHECK→", "buttonCheckStart"),
            Map.entry("←CHECK", "buttonCheckEnd"), Map.entry("AUTO", "buttonAuto"),
            Map.entry("+TAX", "button_tax_plus"), Map.entry("−TAX", "button_tax_minus"),
            Map.entry("MENU", "buttonMust"));

    static Basic start() {
        Basic basic = Robolectric.buildActivity(Basic.class).setup().get();
        // Idling runs the tasks posted during setup before the caller inspects state.
        shadowOf(Looper.getMainLooper()).idle();
        return basic;
    }

    static View view(Activity activity, String name) {
        // getIdentifier resolves the name at run time and returns 0 for an unknown name.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    /** Presses the keys and returns what the display then shows. */
    static String press(Basic basic, String keys) {
        // A double space produces an empty token, which matches no name and has no characters, so
        // it clicks nothing.
        for (String key : keys.split(" ")) {
            if (NAMES.containsKey(key)) {
                view(basic, NAMES.get(key)).performClick();
            } else {
                // A token such as "500" clicks 5, 0 and 0, never the 00 key, which needs the
                // separate token "00".
                for (char c : key.toCharArray())
                    view(basic, c == '.' ? "buttonDot" : "button" + c).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return basic.resultDisplay.getText().toString();
    }
}
