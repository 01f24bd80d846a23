/*
 * Robolectric tests of the settings screen CalcMenu and of what its rows start or change. Helpers
 * read the preference ListView as it is drawn, find rows by preference key, click them and drain
 * the main looper so dialogs and started activities appear before the assertions. Values are read
 * back from the app's default preference file and from saved_data, and a few tests then resume
 * Basic or CalcMenu to show that the settings take effect.
 */
package com.bribevan.citizencalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences settings() {
        Context app = RuntimeEnvironment.getApplication();
        // The package name plus "_preferences" is the default file that androidx.preference writes
        // its values to.
        return prefs(app.getPackageName() + "_preferences");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(CalcMenu menu) {
        // Work posted during setup has to run before the list can be read; the ListView is taken
        // to be the first child of menucontent.
        idle();
        return (ListView) ((ViewGroup) menu.findViewById(R.id.menucontent)).getChildAt(0);
    }

    /**
     * Rows are matched on the Preference's mKey field. The result is -1 when the key has no row:
     * the mirror tests use this, but row and click would fail on it.
     */
    private static int position(ListView list, String key) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (key.equals(((Preference) list.getAdapter().getItem(i)).mKey)) return i;
        return -1;
    }

    /** The texts of the key's row as drawn: title, then summary if any. */
    private static String row(ListView list, String key) {
        StringBuilder out = new StringBuilder();
        // A null convertView makes the adapter build a fresh row, so the texts match the current
        // summary. Depth-first order gives the title, then the summary, joined by " | ".
        collect(list.getAdapter().getView(position(list, key), null, list), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    private static void click(ListView list, String key) {
        int p = position(list, key);
        // Clicking through the list with the row view and id matches a user tap; the idle that
        // follows lets the dialog or activity start that the click posted take place.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, list.getAdapter().getItemId(p));
        idle();
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the second check in the menu
        // test sees the second start and not the first again.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuKeyAndOptionsMenuOpenSettings() {
        Basic basic = Keys.start();
        Keys.press(basic, "MENU");
        assertEquals(CalcMenu.class.getName(), nextStarted(basic).getComponent().getClassName());
        // The items must be inflated into a RoboMenu before clickMenuItem can find menu_settings.
        basic.onCreateOptionsMenu(new RoboMenu(basic));
        shadowOf(basic).clickMenuItem(R.id.menu_settings);
        assertEquals(CalcMenu.class.getName(), nextStarted(basic).getComponent().getClassName());
    }

    @Test
    public void listsShowChoiceSwitchesSaveMirrorHiddenInLtr() {
        ListView list = list(Robolectric.buildActivity(CalcMenu.class).setup().get());
        assertEquals("Number format | Device language", row(list, "format"));
        assertEquals("Decimal places | Automatic", row(list, "decimal_place"));
        assertEquals("Theme | Default", row(list, "theme"));

        click(list, "theme");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("green", settings().getString("theme", null));
        assertEquals("Theme | Green", row(list, "theme"));

        click(list, "sound");
        click(list, "vibration");
        // The default values passed here are the opposite of what the clicks should store, so a
        // missing write fails: sound goes from off to on and vibration from on to off.
        assertTrue(settings().getBoolean("sound", false));
        assertFalse(settings().getBoolean("vibration", true));

        assertEquals("mirror only in right-to-left layouts", -1, position(list, "mirror"));
    }

    @Test
    @Config(qualifiers = "ar-ldrtl")
    public void mirrorShownInRtl() {
        ListView list = list(Robolectric.buildActivity(CalcMenu.class).setup().get());
        assertTrue(position(list, "mirror") >= 0);
    }

    // German device: format "1" (en-IN) must replace the device's "411.522,33". The JVM's
    // java.text has no Indian secondary grouping, so the digits group as 411,522 here.
    @Test
    @Config(qualifiers = "de")
    public void settingsApplyOnReturnToBasic() {
        ActivityController<Basic> controller = Robolectric.buildActivity(Basic.class).setup();
        // The settings are written only after Basic is set up, so pause then resume shows that
        // Basic rereads them on resume and not only at creation.
        settings().edit().putString("decimal_place", "2").putString("format", "1")
                .putString("theme", "green").commit();
        controller.pause().resume();
        Basic basic = controller.get();
        // 1234567 ÷ 3 = 411522.333…, cut to the 2 decimal places that were set, gives 411522.33,
        // grouped with a comma and a dot for decimals.
        assertEquals("411,522.33", Keys.press(basic, "1234567 ÷ 3 ="));
        assertEquals(".", Keys.text(basic, "buttonDot"));
        // The Green theme colours the digit keys 0xFF689F38.
        assertEquals(0xFF689F38, ((ColorDrawable) Keys.view(basic, "button7").getBackground()).getColor());
    }

    @Test
    public void aboutTitledWithVersionAndShowsDialog() {
        CalcMenu menu = Robolectric.buildActivity(CalcMenu.class).setup().get();
        ListView list = list(menu);
        assertEquals(menu.getString(R.string.app_name) + " " + menu.getString(R.string.version_label),
                row(list, "about"));
        click(list, "about");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void helpOpensPageBelowActionBar() {
        CalcMenu menu = Robolectric.buildActivity(CalcMenu.class).setup().get();
        click(list(menu), "help");
        assertEquals(Help.class.getName(), nextStarted(menu).getComponent().getClassName());

        Help help = Robolectric.buildActivity(Help.class).setup().get();
        // With decorFitsSystemWindows false the page is laid out behind the system bars, so
        // padding has to come from the insets listener.
        assertFalse(help.getWindow().decorFitsSystemWindows());
        ViewGroup frame = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) frame.getChildAt(0);
        // The page is loaded as base64 data and is decoded before its heading is checked.
        String page = new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT));
        assertTrue(page.contains("<h2>" + help.getString(R.string.helptitle_calc) + "</h2>"));
        // Bars of 80 at the top and 40 at the bottom must become the frame's padding, which keeps
        // the page below the action bar and above the navigation bar.
        frame.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 80, 0, 40)).build());
        assertEquals(80, frame.getPaddingTop());
        assertEquals(40, frame.getPaddingBottom());
    }

    @Test
    public void shareOffersStoreAddress() {
        CalcMenu menu = Robolectric.buildActivity(CalcMenu.class).setup().get();
        click(list(menu), "share_app");
        Intent chooser = nextStarted(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + menu.getPackageName()));
    }

    /** The reward row after the screen resumes with the no-ad period ending in the given time. */
    private static String rewardRow(long msLeft) {
        // noad_until is an absolute time in milliseconds, so a negative msLeft puts the end of the
        // no-ad period in the past.
        prefs("saved_data").edit().putLong("noad_until", System.currentTimeMillis() + msLeft).commit();
        ActivityController<CalcMenu> controller = Robolectric.buildActivity(CalcMenu.class).setup();
        idle(); // the ad stand-in's load retitles the row first
        // Pausing and resuming after the load makes the screen set the row again from noad_until,
        // and that text is the one that is read.
        controller.pause().resume();
        return row(list(controller.get()), "reward");
    }

    @Test
    public void rewardShowsDaysLeftOnlyWhileNoAdPeriodRuns() {
        assertTrue(rewardRow(-1000).endsWith(" | \u25b6\ufe0f"));
        // 36 hours is 1.5 days, and the row shows 2, so partial days count as whole ones; an
        // expired period shows only the play symbol.
        assertTrue(rewardRow(36 * 3600_000L).endsWith(" | No ads for 2 day(s)"));
    }
}
