/*
 * Drives Basic and CalcMenu under Robolectric and checks the ad and prompt rules through the
 * shared "saved_data" preferences. It covers consent gating, the banner delay, the 15-second idle
 * wait before a full-screen ad, accepting or declining the rewarded prompt, the settings reward
 * entry and the weekly review prompt. Each test seeds the preferences, starts an activity, and
 * advances the paused main looper's clock so that posted delays fire. Stored times are checked
 * against the current time with a one-minute tolerance, because they are computed a little
 * earlier.
 */
package com.bribevan.citizencalculator;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Consent, banner, full-screen and rewarded ads, the settings reward entry and the review prompt. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final long DAY = 86400000L;
    private SharedPreferences saved;

    @Before
    public void setUp() {
        saved = RuntimeEnvironment.getApplication().getSharedPreferences("saved_data", 0);
    }

    private static void idle(int seconds) {
        // idleFor moves the paused looper's clock forward and runs every task due within that
        // span, so delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static ViewGroup adLayout(Basic basic) {
        return (ViewGroup) Keys.view(basic, "adLayout");
    }

    /** Starts Basic with a full-screen ad due (last prompt three days ago) and lets it load. */
    private Basic fullScreenDue(int adPrompts) {
        // Three days since the last prompt and no no-ad period make a full-screen ad due. The
        // prompt count picks its kind: an even count prepares a plain interstitial in adView, an
        // odd count the rewarded prompt in interstitialAd.
        saved.edit().putLong("date_adPrompt", System.currentTimeMillis() - 3 * DAY)
                .putInt("count_adPrompt", adPrompts).remove("noad_until").commit();
        Basic basic = Keys.start();
        idle(1);
        return basic;
    }

    @Test
    public void consentUpdateStartsAdsOnce() {
        ActivityController<Basic> controller = Robolectric.buildActivity(Basic.class).create();
        Basic basic = controller.get();
        // Right after create the consent update has not run yet, so ads may not be requested and
        // initialisation has not happened.
        assertFalse(basic.consentInfo.canRequestAds());
        assertFalse(basic.adsInitialized.get());
        controller.start().resume().visible();
        // Running the queued tasks delivers the consent update, after which ConsentHandler has
        // started the ads.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(basic.consentInfo.canRequestAds());
        assertTrue("ConsentHandler starts the ads", basic.adsInitialized.get());

        // Consent is known now: onCreate and the consent listener both call initAds, one banner results.
        Basic again = Keys.start();
        // Two seconds covers the banner delay. Exactly one child shows that the second initAds
        // call adds no second banner.
        idle(2);
        assertEquals(1, adLayout(again).getChildCount());
    }

    @Test
    public void bannerLoadsASecondAfterInitUnlessAdsArePaused() {
        Basic basic = Keys.start();
        assertEquals(0, adLayout(basic).getChildCount());
        idle(1);
        assertEquals(View.VISIBLE, adLayout(basic).getVisibility());
        assertTrue(adLayout(basic).getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // A no-ad period ending half a day from now must hide the layout and skip the banner.
        saved.edit().putLong("noad_until", System.currentTimeMillis() + DAY / 2).commit();
        Basic paused = Keys.start();
        idle(2);
        assertEquals(View.GONE, adLayout(paused).getVisibility());
        assertEquals(0, adLayout(paused).getChildCount());
    }

    @Test
    public void interstitialShowsAfterEqualsAndIdle() {
        Basic basic = fullScreenDue(2);
        // Prompt count 2 is even, so a plain interstitial is prepared in adView.
        assertTrue(basic.adView instanceof InterstitialAdImpl);
        idle(15);
        // Fifteen idle seconds are not enough on their own: the ad also waits for a finished
        // calculation.
        assertNotNull("nothing is shown without =", basic.adView);

        basic.onUserInteraction(); // a touch restarts the idle timer
        Keys.press(basic, "2 =");
        // The ad shows only after 15 full seconds without interaction following "=": 14 s is not
        // enough, and the 15th second shows it.
        idle(14);
        assertNotNull("not before 15 s", basic.adView);
        idle(1);
        assertNull("AdCallback clears the shown ad", basic.adView);
        // Showing the ad raises the prompt count from 2 to 3 and resets the calculation count to
        // 0.
        assertEquals(3, saved.getInt("count_adPrompt", -1));
        assertEquals(0, saved.getInt("count_calcOp", -1));

        // The shown ad restarted the wait: nothing is prepared until more than 5 calculations.
        Basic next = Keys.start();
        // The new start makes the calculation count 1, which is not over 5, so nothing is
        // prepared.
        idle(1);
        assertNull(next.adView);
        saved.edit().putInt("count_calcOp", 5).commit(); // the start makes it 6
        next = Keys.start();
        idle(1);
        assertNotNull("count_adPrompt 3 is odd: a rewarded ad", next.interstitialAd);
    }

    @Test
    public void rewardedPromptGrantsADayWithoutAdsOrDropsTheAd() {
        // Prompt count 1 is odd, so the rewarded prompt is prepared in interstitialAd.
        Basic basic = fullScreenDue(1);
        assertNotNull(basic.interstitialAd);
        Keys.press(basic, "2 =");
        idle(15);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(basic.getString(R.string.ad_prompt_title), shadowOf(dialog).getTitle().toString());
        // Accepting drops the prepared ad, stores a no-ad time one day ahead and restarts Basic.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(basic.interstitialAd);
        assertEquals(System.currentTimeMillis() + DAY, saved.getLong("noad_until", 0), 60000);
        // The restart shows up as the next activity started on the application.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Basic.class.getName(), restart.getComponent().getClassName());

        Basic declined = fullScreenDue(1);
        Keys.press(declined, "2 =");
        idle(15);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining also drops the ad but stores no no-ad time.
        assertNull(declined.interstitialAd);
        assertFalse(saved.contains("noad_until"));
    }

    @Test
    public void settingsRewardEntryGrantsADayWithoutAds() {
        CalcMenu menu = Robolectric.buildActivity(CalcMenu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings fragment is the first fragment added to the activity's fragment manager.
        CalcMenu.SettingsFragment fragment = (CalcMenu.SettingsFragment) menu.mFragments.mHost.mFragmentManager.added.get(0);
        Preference reward = fragment.findPreference("reward");
        assertEquals("\u25b6\ufe0f", reward.summary.toString());
        assertEquals(menu.getString(R.string.reward_watch), reward.title.toString());

        // The click shows the loaded ad, which is then dropped, and the reward callback stores a
        // day. The summary reads one day left: just under 24 h divided by a day is 0, plus 1.
        reward.click();
        assertNull(fragment.mRewardedAd);
        assertEquals(System.currentTimeMillis() + DAY, saved.getLong("noad_until", 0), 60000);
        assertEquals(menu.getString(R.string.noad_until, 1), reward.summary.toString());
    }

    @Test
    public void reviewFlowStartsAWeekAfterTheBaseDate() {
        // Eight days after the base date is more than a week, so starting Basic launches the
        // review flow activity and counts one prompt.
        saved.edit().putLong("date_reviewPrompt", System.currentTimeMillis() - 8 * DAY).commit();
        Keys.start();
        Intent flow = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals(1, saved.getInt("count_reviewPrompt", -1));

        // Six days is under a week, so nothing starts and the count stays at 0.
        saved.edit().putLong("date_reviewPrompt", System.currentTimeMillis() - 6 * DAY)
                .putInt("count_reviewPrompt", 0).commit();
        Keys.start();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, saved.getInt("count_reviewPrompt", -1));
    }
}
