/*
 * Runs a desk-style calculator screen built on a paper-tape model. Each entered number goes into
 * operands, and the key pressed after it goes into the parallel operators list; a null operator
 * marks a stored result that closes one calculation. onClick turns each key into a string through
 * keyForId and updates the tape, the display, the grand total and memory, calling evaluateChain,
 * evaluateRange and recalcFromIndex to compute results strictly left to right. The check keys step
 * through the tape, and the correct key edits an entry and replays the affected calculations.
 * onCreate and onResume wire views, consent, ads, preferences, number format, tax defaults, theme
 * colours and an in-app review prompt, and an idle timer restarts on every interaction.
 */
package com.bribevan.citizencalculator;

import com.google.android.gms.tasks.TaskImpl;

import callbacks.ConsentFailureListener;
import compat.VibrationCompat;
import consent.ConsentUpdateListener;
import playback.AutoPlayRunnable;
import app.calc.ui.BasicTaskRunnable;
import app.calc.ui.LongClickMenuListener;
import app.calc.ui.MultiClickListener;
import app.calc.ui.NumberFormatter;
import app.calc.ui.ReviewResultCallback;
import app.calc.ui.TaxButtonListener;
import app.calc.ui.TaxButtonLongClickListener;
import util.Utils;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.AdsFlagRegistry;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.Ze;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.InitializationCallback;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentSdkComponent;
import com.google.android.gms.internal.consent_sdk.ConsentUpdateTask;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.internal.PlayCoreLogger;
import com.google.android.play.core.review.internal.RemoteTaskRunner;
import com.google.android.play.core.review.internal.ReviewErrorCodes;
import com.google.android.play.core.review.internal.ReviewManagerImpl;
import com.google.android.play.core.review.internal.ReviewRequestTask;
import com.google.android.play.core.review.internal.ReviewServiceClient;
import com.google.android.play.core.review.internal.ServiceConnectionManager;
import com.google.android.ump.ConsentDebugSettingsBuilder;
import com.google.android.ump.ConsentRequestParameters;

import com.google.android.gms.internal.ads.AdPreloader;
import com.google.android.gms.internal.ads.InitializationTask;
import com.google.android.gms.internal.ads.MobileAdsManager;
import com.google.android.gms.internal.ads.IMobileAdsSettingManager;
import com.google.android.gms.internal.ads.AdsClient;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsLogger;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.preference.PreferenceManager;

public class Basic
        extends AppCompatActivity
        implements View.OnClickListener {

    public static final int ZERO_VALUE = 0;
    /**
     * Container for the ad views; onResume shows it unless the stored noad_until time is still in
     * the future.
     */
    public LinearLayout adContainer;
    public InterstitialAd adView;
    public AdView adController;
    /**
     * Memory register changed by M+ and M-. recalcFromIndex rebuilds it from zero when a replayed
     * span holds memory keys. A value that cancels into the near-zero window snaps to exactly 0,
     * and the memory keys then turn the M indicator off.
     */
    public double memoryValue = 0.0;
    /**
     * Grand total: every result closed by the = key is added here. The gt key recalls it, and
     * recalcFromIndex swaps an old result for a corrected one inside it.
     */
    public double totalValue = 0.0;
    /**
     * Tape of entered numbers as strings, in key order. Entry i pairs with operators entry i, the
     * key pressed after that number. Result entries added by pushResult or the % key hold the
     * computed value, such as "5.0".
     */
    public final LinkedList operands = new LinkedList<>();
    /**
     * Parallel to operands; holds "+", "−", "×", "÷", "%", "=", "MU", "M+", "M-", or null for a
     * result entry. A null ends one calculation, so the next one starts at the following index.
     * Example: 2 + 3 = gives operands [2, 3, 5.0] and operators [+, =, null].
     */
    public final LinkedList operators = new LinkedList<>();
    /**
     * Every key string that reaches onClick while not auto-playing, including keys the replay
     * filter then drops; clearCalculator empties it.
     */
    public final LinkedList keyHistory = new LinkedList<>();
    /**
     * Key handled last. The new key is compared with it to clear tax labels, to start a fresh
     * number after a recall or tax key, and to detect a second m_rc press in a row.
     */
    public String previousKey;
    /**
     * While true, onClick drops every tap before doing anything; the auto_play key sets it.
     */
    public boolean autoPlaying = false;
    /**
     * True while the check keys step through the tape; it limits which keys onClick accepts and
     * stops the tape counter from being overwritten.
     */
    public boolean replaying;
    /**
     * Set when the = key hits a null or out-of-range tape read; the handler then clears the
     * calculator and shows Error.
     */
    public boolean errorState = false;
    /**
     * Whether memory is in use and the M indicator shows; clearCalculator leaves it and
     * memoryValue untouched.
     */
    public boolean memoryActive = false;
    public NumberFormatter formatter;
    /**
     * Character shown on the dot key; typed input always stores '.' whatever this is.
     */
    public char decimalSeparator;
    public TextView resultDisplay;
    /**
     * Tape counter: shows the operand count as three digits normally, and the 1-based entry
     * position while checking or correcting.
     */
    public TextView historyIndex;
    public TextView taxLabel;
    public TextView expressionLabel;
    public TextView repLabel;
    public TextView operatorLabel;
    public TextView gtLabel;
    public TextView memoryIndicator;
    public TextView crtLabel;
    /**
     * Number being typed or the last result, as a string read with Double.valueOf. It may hold
     * Infinity, -Infinity or NaN after arithmetic; the digit keys replace those with a new number.
     */
    public String currentInput;
    /**
     * Operator reused by the repeated-equals paths of the = key; operator keys, % repeats and
     * memory keys set it.
     */
    public String lastOperator;
    /**
     * Constant operand reused by repeated equals, e.g. the 5 in 10 + 5 = followed by 20 =, which
     * gives 25.
     */
    public String lastOperand;
    public double lastResult;
    /**
     * Index in operands where the open calculation starts, set just past each result entry.
     * operands.size() - baseIndex is how many numbers the open calculation holds; it is 0 right
     * after a result.
     */
    public int baseIndex;
    /**
     * Tape index shown while checking or edited while correcting; clearCalculator leaves it at -1.
     */
    public int replayIndex;
    /**
     * Key-entry state: 'n' while typing a number, 'o' just after an operator, 'm' after markup,
     * '=' after a result, and '\0' after sqrt or plus_minus. Each key's switch in onClick acts
     * only in some of these states.
     */
    public char inputState;
    /**
     * True between the first and second correct press during a replay; the second press writes the
     * edited value and operator back into the tape.
     */
    public boolean correcting;
    /**
     * inputState from before replay began; restored when replay ends or a correction is committed.
     */
    public char savedInputState;
    /**
     * Value on screen when replay began, shown again when replay ends. After a correction of a
     * pending calculation it holds the recomputed running value.
     */
    public String savedValue;
    public int storedCalcOpCount;
    public int adCounter;
    public boolean equalsFlag = false;
    /**
     * While true, onResume skips the review request.
     */
    public boolean reviewShown = false;
    public char adKind = 'x';
    /**
     * Names the screen opened from here ("settings" or "history"). onResume counts an opening in
     * count_calcOp only while this is null, and clears it otherwise.
     */
    public String screenReturn;
    public SharedPreferences savedDataPrefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences historyPrefs;
    public AudioManager audioManager;
    public Vibrator vibrator;
    public ClipboardManager clipboard;
    public long adPromptDate;
    /**
     * "IN" switches tax texts and the tax popup to GST with a two-way split; onResume sets it from
     * the time zone or locale.
     */
    public String country = "";
    public ConsentInformationImpl consentInfo;
    /**
     * Lets initAds run its body only once per activity instance; getAndSet checks and sets the
     * flag as one atomic step.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Main-thread handler that owns the idle timer.
     */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Single idle task instance, so removeCallbacks in scheduleIdle and onPause can cancel the
     * pending post.
     */
    public final BasicTaskRunnable idleRunnable = new BasicTaskRunnable(this, 1);

    public Ze interstitialAd;

    /**
     * Maps a button id to the key string that onClick dispatches on. The operator strings use the
     * signs ÷, × and −, and these must match the strings stored in operators and tested in
     * evaluateChain. Any other id gives "", which onClick records and then ignores.
     */
    public static String keyForId(int id) {
        switch (id) {
            case R.id.button0:
                return "0";
            case R.id.button00:
                return "00";
            case R.id.button1:
                return "1";
            case R.id.button2:
                return "2";
            case R.id.button3:
                return "3";
            case R.id.button4:
                return "4";
            case R.id.button5:
                return "5";
            case R.id.button6:
                return "6";
            case R.id.button7:
                return "7";
            case R.id.button8:
                return "8";
            case R.id.button9:
                return "9";
            case R.id.buttonAdd:
                return "+";
            case R.id.buttonAuto:
                return "auto_play";
            case R.id.buttonCheckEnd:
                return "check_end";
            case R.id.buttonCheckStart:
                return "check_start";
            case R.id.buttonClearAll:
                return "clear_all";
            case R.id.buttonCorrect:
                return "correct";
            case R.id.buttonDivide:
                return "÷";
            case R.id.buttonDot:
                return ".";
            case R.id.buttonEqual:
                return "=";
            case R.id.buttonGt:
                return "gt";
            case R.id.buttonMu:
                return "markup";
            case R.id.buttonMust:
                return "menu";
            case R.id.buttonM_minus:
                return "m_minus";
            case R.id.buttonM_plus:
                return "m_plus";
            case R.id.buttonM_rc:
                return "m_rc";
            case R.id.buttonMultiply:
                return "×";
            case R.id.buttonPercent:
                return "%";
            case R.id.buttonPlusMinus:
                return "plus_minus";
            case R.id.buttonRoot:
                return "sqrt";
            case R.id.buttonSubtract:
                return "−";
            case R.id.button_tax_minus:
                return "tax_minus";
            case R.id.button_tax_plus:
                return "tax_plus";
            default:
                return "";
        }
    }

    /**
     * Computes the open calculation from operands[baseIndex] to the tape end, strictly left to
     * right with no operator precedence. The operator before each number picks the operation; if
     * the operator after it is "%", the percent form is used instead. Alongside, it builds the
     * tape expression with formatNumber. Example: 2 + 3 × 4 = gives 20, not 14.
     */
    public final double evaluateChain() {
        // Entries are strings such as "5.0" or "Infinity", which Double.valueOf parses.
        double currentResult = Double.valueOf(operands.get(baseIndex).toString());
        String currentExpr = formatNumber(currentResult);
        // Set when a term is closed by % or =; only then is the expression saved to history, so a
        // chain closed by M+ or M- leaves no history line.
        boolean isPercentage = false;

        // operators.get(i) is the key after operand i, so each operand's following operator must
        // already be stored before this runs.
        for (int i = baseIndex + 1; i < operands.size(); i++) {
            // An operator with no case here, such as MU, leaves the running value unchanged;
            // markup is computed by the % key and by recalcFromIndex instead.
            switch (operators.get(i - 1).toString()) {
                case "+":
                    currentExpr += " + ";
                    if (operators.get(i).toString().equals("%")) {
                        isPercentage = true;
                        // + followed by % adds p percent of the running value: 200 + 10 % gives
                        // 200 × 1.10 = 220.
                        currentResult *= (Double.valueOf(operands.get(i).toString()) / 100d) + 1d;
                        currentExpr += formatNumber(Double.valueOf(operands.get(i).toString())) + "%";
                    } else {
                        double sum = Double.valueOf(operands.get(i).toString()) + currentResult;
                        // A sum within 1024 ulps of the running value is treated as exact zero.
                        // Example: 0.1 + 0.2 gives 0.30000000000000004, and adding -0.3 leaves
                        // about 5.6E-17, one ulp of that value, so it is stored as 0.
                        if (Math.abs(sum) < (1024d * Math.ulp(currentResult)))
                            sum = 0d;
                        currentResult = sum;
                        currentExpr += formatNumber(Double.valueOf(operands.get(i).toString()));
                        if (operators.get(i).toString().equals("="))
                            isPercentage = true;
                    }
                    break;

                case "−":
                    currentExpr += " − ";
                    if (operators.get(i).toString().equals("%")) {
                        isPercentage = true;
                        // − followed by % takes p percent off: 200 − 10 % gives 200 × 0.9 = 180.
                        currentResult *= 1d - Double.valueOf(operands.get(i).toString()) / 100d;
                        currentExpr += formatNumber(Double.valueOf(operands.get(i).toString())) + "%";
                    } else {
                        double difference = currentResult - Double.valueOf(operands.get(i).toString());
                        // Same zero snap for subtraction: 0.3 − 0.1 gives 0.19999999999999998, and
                        // subtracting 0.2 leaves about -2.8E-17, one ulp of it, which becomes 0.
                        if (Math.abs(difference) < (1024d * Math.ulp(currentResult)))
                            difference = 0d;
                        currentResult = difference;
                        currentExpr += formatNumber(Double.valueOf(operands.get(i).toString()));
                        if (operators.get(i).toString().equals("="))
                            isPercentage = true;
                    }
                    break;

                case "×":
                    currentExpr += " × ";
                    if (operators.get(i).toString().equals("%")) {
                        isPercentage = true;
                        // × followed by % takes p percent of the value: 200 × 10 % gives 20.
                        currentResult *= Double.valueOf(operands.get(i).toString()) / 100d;
                        currentExpr += formatNumber(Double.valueOf(operands.get(i).toString())) + "%";
                    } else {
                        currentResult *= Double.valueOf(operands.get(i).toString());
                        currentExpr += formatNumber(Double.valueOf(operands.get(i).toString()));
                        if (operators.get(i).toString().equals("="))
                            isPercentage = true;
                    }
                    break;

                case "÷":
                    currentExpr += " ÷ ";
                    if (operators.get(i).toString().equals("%")) {
                        isPercentage = true;
                        // ÷ followed by % gives the whole of which the value is p percent: 20 ÷ 10
                        // % gives (20 / 10) × 100 = 200.
                        currentResult = (currentResult / Double.valueOf(operands.get(i).toString())) * 100d;
                        currentExpr += formatNumber(Double.valueOf(operands.get(i).toString())) + "%";
                    } else {
                        // Dividing by zero yields Infinity, -Infinity or NaN under double
                        // arithmetic rather than an exception; the digit keys later replace such
                        // input.
                        currentResult /= Double.valueOf(operands.get(i).toString());
                        currentExpr += formatNumber(Double.valueOf(operands.get(i).toString()));
                        if (operators.get(i).toString().equals("="))
                            isPercentage = true;
                    }
                    break;
            }
        }

        if (isPercentage)
            saveHistoryEntry(currentExpr, currentResult);

        return currentResult;
    }

    /**
     * Uses the same left-to-right arithmetic, zero snap and percent forms as evaluateChain, over
     * operands startIndex through endIndex inclusive, without expression text or history. Callers
     * pass the start of a calculation, found by walking back to just after the previous null
     * operator, to recompute a value already on the tape. The operator after each visited index is
     * read for the % check, so endIndex must be a valid operators index.
     */
    public final double evaluateRange(int startIndex, int endIndex) {
        double currentResult = Double.valueOf(operands.get(startIndex).toString());

        for (int i = startIndex + 1; i <= endIndex; i++) {
            switch (operators.get(i - 1).toString()) {
                case "+":
                    if (operators.get(i).toString().equals("%")) {
                        currentResult *= (Double.valueOf(operands.get(i).toString()) / 100d) + 1d;
                    } else {
                        double sum = Double.valueOf(operands.get(i).toString()) + currentResult;
                        currentResult = Math.abs(sum) < (1024d * Math.ulp(currentResult)) ? 0d : sum;
                    }
                    break;
                case "−":
                    if (operators.get(i).toString().equals("%")) {
                        currentResult *= 1d - Double.valueOf(operands.get(i).toString()) / 100d;
                    } else {
                        double difference = currentResult - Double.valueOf(operands.get(i).toString());
                        currentResult = Math.abs(difference) < (1024d * Math.ulp(currentResult)) ? 0d : difference;
                    }
                    break;
                case "×":
                    if (operators.get(i).toString().equals("%")) {
                        currentResult *= Double.valueOf(operands.get(i).toString()) / 100d;
                    } else {
                        currentResult *= Double.valueOf(operands.get(i).toString());
                    }
                    break;
                case "÷":
                    if (operators.get(i).toString().equals("%")) {
                        currentResult = (currentResult / Double.valueOf(operands.get(i).toString())) * 100d;
                    } else {
                        currentResult /= Double.valueOf(operands.get(i).toString());
                    }
                    break;
            }
        }

        return currentResult;
    }

    /**
     * Formats a value for HTML text on the tape, in history and in the tax popup; the main display
     * uses the formatter directly. The formatter's exponent form is taken to be mantissa, then
     * "×10", then the exponent, and the characters after those three are wrapped in superscript
     * tags. Example: "1.5×1012" becomes "1.5×10<sup><small>12</small></sup>".
     */
    public final String formatNumber(double value) {
        String result = formatter.formatNumber(value).toString();
        // -1 means no exponent marker, so plain notation is returned unchanged.
        int superscriptStart = result.indexOf('×');

        if (superscriptStart > -1) {
            result = result.substring(0, superscriptStart + 3) + "<sup><small>" + result.substring(superscriptStart + 3) + "</small></sup>";
        }

        return result;
    }

    /**
     * Starts the Mobile Ads library: the atomic flag blocks a second call on this activity, and
     * the shared manager's own initializing and initialized flags block a second start. Under the
     * setting-manager lock it connects the setting manager, registers the initialization callback
     * and adapter creator, and then initializes on a background executor or on the calling thread,
     * as the ads flags choose. It then creates interstitial, rewarded and app-open preloaders.
     */
    public final void initAds() {
        if (adsInitialized.getAndSet(true)) return;

        MobileAdsManager mobileAdsInstance = MobileAdsManager.getInstance();
        // Mobile Ads initialization; skipped when it is already running or done
        initialization:
        {
            // isInitializing is set under stateLock, so two callers cannot both get past the
            // check.
            synchronized (mobileAdsInstance.stateLock) {
                if (mobileAdsInstance.isInitializing || mobileAdsInstance.isInitialized) {
                    break initialization;
                }
                mobileAdsInstance.isInitializing = true;
            }
            synchronized (mobileAdsInstance.settingManagerLock) {
                try {
                    mobileAdsInstance.connectSettingManager(this);
                    IMobileAdsSettingManager adsService = mobileAdsInstance.settingManager;
                    if (adsService != null) {
                        adsService.registerInitializationCallback(new InitializationCallback(mobileAdsInstance));
                        mobileAdsInstance.settingManager.setAdapterCreator(new AdapterCreator());
                    }
                    mobileAdsInstance.requestConfiguration.getClass();
                    mobileAdsInstance.requestConfiguration.getClass();
                } catch (RemoteException e) {
                    AdsLogger.error("MobileAdsSettingManager initialization failed", e);
                }
                AdsFlagRegistry.initialize(this);
                // Background initialization needs both the executor flag and the backgroundInit
                // flag. Otherwise the alternate executor is tried under the same backgroundInit
                // condition, and finally the calling thread.
                if ((Boolean) AdsFlag.initOnDefaultExecutor.value() && (Boolean) AdsClient.instance.flags.get(AdsFlagRegistry.backgroundInit)) {
                    AdsLogger.debug("Initializing on bg thread");
                    AdsExecutors.defaultExecutor.execute(new InitializationTask(mobileAdsInstance, 1));
                } else if ((Boolean) AdsFlag.initOnAlternateExecutor.value() && (Boolean) AdsClient.instance.flags.get(AdsFlagRegistry.backgroundInit)) {
                    AdsExecutors.alternateExecutor.execute(new InitializationTask(mobileAdsInstance, 0));
                } else {
                    AdsLogger.debug("Initializing on calling thread");
                    mobileAdsInstance.initialize();
                }
                mobileAdsInstance.interstitialPreloader = new AdPreloader(this, AdFormat.INTERSTITIAL);
                mobileAdsInstance.rewardedPreloader = new AdPreloader(this, AdFormat.REWARDED);
                mobileAdsInstance.appOpenPreloader = new AdPreloader(this, AdFormat.APP_OPEN_AD);
            }
        }
        // Posted even when the labelled block was skipped, so every activity that passes the
        // atomic flag queues this task one second later.
        new Handler(Looper.getMainLooper()).postDelayed(new BasicTaskRunnable(this, 2), 1000L);
    }

    // Replays the calculations around fromIndex after an entry was corrected; when memory keys
    // were used, every calculation between the first and last memory key is replayed.
    public final void recalcFromIndex(int fromIndex) {
        // Defaults to the tape end in case no result entry follows fromIndex.
        int recalcEnd = operators.size();
        int memoryUsed = -1;

        // Forward scan: stops at the first null operator, the result entry that closes fromIndex's
        // calculation, and notes any memory key on the way.
        for (int i = fromIndex; i < operators.size(); i++) {
            if (operators.get(i) == null) {
                recalcEnd = i;
                break;
            } else if (operators.get(i).toString().equals("M+") || operators.get(i).toString().equals("M-")) {
                memoryUsed = 1;
            }
        }

        int recalcStart;
        // Backward scan to the result entry before the calculation, or past index 0, also noting
        // memory keys.
        for (recalcStart = fromIndex; recalcStart >= 0; recalcStart--) {
            if (operators.get(recalcStart) == null) {
                break;
            } else if (operators.get(recalcStart).toString().equals("M+") || operators.get(recalcStart).toString().equals("M-")) {
                memoryUsed = 1;
            }
        }

        // The calculation starts just after that result entry, and -1 (no earlier result) becomes
        // 0. Example: operators [+, =, null, ×, =, null] with fromIndex 3 stop at 2 going back and
        // 5 going forward, so the span is 3 to 5.
        if (recalcStart <= 0)
            recalcStart = 0;
        else
            recalcStart++;

        // Memory is summed again from zero below, so the range is widened to cover every
        // calculation from the first memory entry to the last. Replaying only part of that span
        // would leave out the other memory contributions. Without memory keys, memory is kept.
        if (memoryUsed != -1) {
            int minMemoryIndex = operators.size() - 1;
            int maxMemoryIndex = 0;

            for (int idx = 0; idx < operators.size(); idx++) {
                if (operators.get(idx) == null)
                    continue;
                if (operators.get(idx).toString().equals("M+") || operators.get(idx).toString().equals("M-")) {
                    if (idx <= minMemoryIndex)
                        minMemoryIndex = idx;
                    if (idx >= maxMemoryIndex)
                        maxMemoryIndex = idx;
                }
            }

            // Widens the span to whole calculations: back to the start of the first one that holds
            // a memory key, and forward to the end of the last one.
            while (minMemoryIndex - 1 >= 0 && operators.get(minMemoryIndex - 1) != null)
                minMemoryIndex--;
            while (maxMemoryIndex + 1 < operators.size() && operators.get(maxMemoryIndex + 1) != null)
                maxMemoryIndex++;
            // Steps onto the null result entry itself, so the loop below reaches it and applies M+
            // or M- there.
            if (maxMemoryIndex + 1 <= operators.size())
                maxMemoryIndex++;

            recalcEnd = maxMemoryIndex;
            recalcStart = minMemoryIndex;
            memoryValue = 0d;
        }

        int stopIndex;

        // Each pass recomputes one calculation from recalcStart and stops at its result entry; the
        // next pass starts just after it, until stopIndex reaches recalcEnd.
        do {
            double workingResult = Double.valueOf(operands.get(recalcStart).toString());
            String expr = formatNumber(workingResult);
            boolean isPercentage = false;

            stopIndex = recalcStart + 1;
            while (stopIndex <= recalcEnd) {
                // Reached the result entry: its stored value is replaced with the new result, and
                // the key that closed the calculation decides what else is updated.
                if (operators.get(stopIndex) == null) {
                    switch (operators.get(stopIndex - 1).toString()) {
                        case "%":
                            // A percent result only updates its tape value; it was never added to
                            // the grand total.
                            operands.set(stopIndex, String.valueOf(workingResult));
                            break;

                        case "=": {
                            // The old result is first removed from the grand total and then the
                            // new one is added, each step snapping near-zero to 0. Example: total
                            // 150, old result 50 and new result 70 give 100, then 170.
                            double prevTotal = Double.valueOf(operands.get(stopIndex).toString());
                            operands.set(stopIndex, String.valueOf(workingResult));
                            double totalBefore = totalValue;
                            totalValue = totalBefore - prevTotal;
                            if (Math.abs(totalValue) < 1024d * Math.ulp(totalBefore))
                                totalValue = 0d;
                            double totalWithoutPrevious = totalValue;
                            totalValue = totalWithoutPrevious + workingResult;
                            if (Math.abs(totalValue) < 1024d * Math.ulp(totalWithoutPrevious))
                                totalValue = 0d;
                            break;
                        }

                        // Memory was reset to 0 above whenever a memory key is in the span, so
                        // each M+ and M- result is applied again in tape order.
                        case "M+": {
                            operands.set(stopIndex, String.valueOf(workingResult));
                            double memoryBefore = memoryValue;
                            memoryValue = memoryBefore + workingResult;
                            if (Math.abs(memoryValue) < 1024d * Math.ulp(memoryBefore))
                                memoryValue = 0d;
                            break;
                        }

                        case "M-": {
                            operands.set(stopIndex, String.valueOf(workingResult));
                            double memoryBefore = memoryValue;
                            memoryValue = memoryBefore - workingResult;
                            if (Math.abs(memoryValue) < 1024d * Math.ulp(memoryBefore))
                                memoryValue = 0d;
                            break;
                        }
                    }
                    // Leaves the inner loop with stopIndex still on the result entry.
                    break;
                }

                switch (operators.get(stopIndex - 1).toString()) {
                    case "+":
                        expr += " + ";
                        if (operators.get(stopIndex).toString().equals("%")) {
                            isPercentage = true;
                            workingResult *= (Double.valueOf(operands.get(stopIndex).toString()) / 100d) + 1d;
                            expr += formatNumber(Double.valueOf(operands.get(stopIndex).toString())) + "%";
                        } else {
                            double sum = Double.valueOf(operands.get(stopIndex).toString()) + workingResult;
                            if (Math.abs(sum) < (1024d * Math.ulp(workingResult)))
                                sum = 0d;
                            workingResult = sum;
                            expr += formatNumber(Double.valueOf(operands.get(stopIndex).toString()));
                            if (operators.get(stopIndex).toString().equals("="))
                                isPercentage = true;
                        }
                        break;

                    case "−":
                        expr += " − ";
                        if (operators.get(stopIndex).toString().equals("%")) {
                            isPercentage = true;
                            workingResult *= 1d - Double.valueOf(operands.get(stopIndex).toString()) / 100d;
                            expr += formatNumber(Double.valueOf(operands.get(stopIndex).toString())) + "%";
                        } else {
                            double difference = workingResult - Double.valueOf(operands.get(stopIndex).toString());
                            if (Math.abs(difference) < (1024d * Math.ulp(workingResult)))
                                difference = 0d;
                            workingResult = difference;
                            expr += formatNumber(Double.valueOf(operands.get(stopIndex).toString()));
                            if (operators.get(stopIndex).toString().equals("="))
                                isPercentage = true;
                        }
                        break;

                    case "×":
                        expr += " × ";
                        if (operators.get(stopIndex).toString().equals("%")) {
                            isPercentage = true;
                            workingResult *= Double.valueOf(operands.get(stopIndex).toString()) / 100d;
                            expr += formatNumber(Double.valueOf(operands.get(stopIndex).toString())) + "%";
                        } else {
                            workingResult *= Double.valueOf(operands.get(stopIndex).toString());
                            expr += formatNumber(Double.valueOf(operands.get(stopIndex).toString()));
                            if (operators.get(stopIndex).toString().equals("="))
                                isPercentage = true;
                        }
                        break;

                    case "÷":
                        expr += " ÷ ";
                        if (operators.get(stopIndex).toString().equals("%")) {
                            isPercentage = true;
                            workingResult = (workingResult / Double.valueOf(operands.get(stopIndex).toString())) * 100d;
                            expr += formatNumber(Double.valueOf(operands.get(stopIndex).toString())) + "%";
                        } else {
                            workingResult /= Double.valueOf(operands.get(stopIndex).toString());
                            expr += formatNumber(Double.valueOf(operands.get(stopIndex).toString()));
                            if (operators.get(stopIndex).toString().equals("="))
                                isPercentage = true;
                        }
                        break;

                    // Markup gives the price of which the margin is p percent: cost / (1 − p/100),
                    // so 80 MU 20 gives 80 / 0.8 = 100. A negative p divides by 1 + |p|/100
                    // instead, so 80 MU −20 gives 80 / 1.2 ≈ 66.67.
                    case "MU":
                        if (Double.valueOf(operands.get(stopIndex).toString()) >= 0) {
                            workingResult = workingResult / (1d - Double.valueOf(operands.get(stopIndex).toString()) / 100d);
                        } else {
                            workingResult = workingResult / (Math.abs(Double.valueOf(operands.get(stopIndex).toString()) / 100) + 1d);
                        }
                        break;
                }
                stopIndex++;
            }

            // Skips the result entry, so the next pass starts at the following calculation.
            recalcStart = stopIndex + 1;

            // Replayed calculations closed by % or = are saved to history again as new lines.
            if (isPercentage)
                saveHistoryEntry(expr, workingResult);
        } while (stopIndex < recalcEnd);
    }

    /**
     * Prepends one line, "expression = <big>result</big>", to the newline-separated h_entry string
     * and keeps at most 49 older lines, so history holds up to 50 entries, newest first. The
     * result goes through formatNumber, so exponents carry superscript markup. commit writes
     * synchronously, so the line is stored before the key handler continues.
     */
    public final void saveHistoryEntry(String expression, double result) {
        String existingData = historyPrefs.getString("h_entry", null);

        String entry = expression + " = <big>" + formatNumber(result) + "</big>";
        if (existingData != null) {
            String[] history = existingData.split("\n");
            // Lines after the first 49 old ones are dropped.
            for (int i = 0; i < history.length && i < 49; i++) {
                entry += ('\n' + history[i]);
            }
        }

        SharedPreferences.Editor hEditor = historyPrefs.edit();
        hEditor.putString("h_entry", entry);
        hEditor.commit();
    }

    /**
     * Closes the open calculation. lastResult becomes a tape entry with a null operator,
     * currentInput takes its string form, and baseIndex moves past it so the next calculation
     * starts empty. Example: operands [2, 3] with operators [+, =] and lastResult 5 become [2, 3,
     * 5.0] and [+, =, null], with baseIndex 3.
     */
    public final void pushResult() {
        currentInput = String.valueOf(lastResult);
        operands.offer(currentInput);
        operators.offer(null);
        baseIndex = operands.size();
    }

    /**
     * Resets the entry, tape, labels, replay and correction state and the grand total to a fresh
     * 'n' state showing 0. memoryValue and memoryActive are kept, and the M indicator is redrawn
     * from memoryActive. It uses the views and the formatter, so onCreate calls it only after
     * binding both.
     */
    public final void clearCalculator() {
        currentInput = "0";
        resultDisplay.setText(formatter.formatInput("0"));
        inputState = 'n';
        savedValue = "";
        previousKey = "";
        crtLabel.setText("");
        operatorLabel.setText("");
        expressionLabel.setText("");
        repLabel.setText("");
        taxLabel.setText("");
        gtLabel.setText("");
        lastResult = 0d;
        // replayIndex ends at -1, the same value replay uses after stepping past the last entry.
        baseIndex = replayIndex = 0;
        replayIndex--;
        operators.clear();
        operands.clear();
        historyIndex.setText(String.format("%03d", 0));
        correcting = false;
        replaying = false;
        if (memoryActive) memoryIndicator.setText("M");
        else memoryIndicator.setText("");
        keyHistory.clear();
        totalValue = 0d;
        errorState = false;
    }

    /**
     * Shows a popup that applies the default tax rate to currentInput: sign "+" adds tax, and any
     * other sign removes the tax contained in the amount. Rates come from saved_data keys tax1 to
     * tax4 (default "0"), and taxDefault (default 1) picks both the highlighted button and the
     * rate used. Any exception is printed, and the rest of the setup is skipped.
     */
    public final void showTaxDialog(String sign) {
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point displaySize = new Point();
            display.getSize(displaySize);

            int minDimension;
            // The popup is sized from the smaller screen side, so it has the same size in portrait
            // and landscape: 90 percent square for IN, otherwise 90 percent wide by 72 percent
            // high.
            if (displaySize.x < displaySize.y) {
                minDimension = displaySize.x;
            } else {
                minDimension = displaySize.y;
            }

            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.tax_popup, (ViewGroup) findViewById(R.id.rLayout_popup));
            PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    country.equals("IN") ? (int) (minDimension * 0.9) : (int) (minDimension * 0.9),
                    country.equals("IN") ? (int) (minDimension * 0.9) : (int) (minDimension * 0.9 * 0.8),
                    true
            );

            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            int defaultTaxButton = savedDataPrefs.getInt("taxDefault", 1);

            for (int i = 1; i <= 4; i++) {
                double taxRate = Double.valueOf(savedDataPrefs.getString("tax" + i, "0"));
                // Rate buttons are looked up by name, btn_tax1 to btn_tax4, so the popup layout
                // must define all four ids.
                int buttonId = getResources().getIdentifier("btn_tax" + i, "id", getPackageName());

                if (i == defaultTaxButton) {
                    ((Button) popupView.findViewById(buttonId)).setTextColor(Color.BLUE);
                } else {
                    ((Button) popupView.findViewById(buttonId)).setTextColor(Color.BLACK);
                }

                ((Button) popupView.findViewById(buttonId)).setText(formatter.formatNumber(taxRate));
            }

            // IN hides the plain tax section and uses the GST section with its split; other
            // countries do the reverse.
            if (country.equals("IN")) {
                popupView.findViewById(R.id.rLayout_tax).setVisibility(View.GONE);
                ((TextView) popupView.findViewById(R.id.text_tax)).setText(sign.equals("+") ? "+GST" : "−GST");
            } else {
                popupView.findViewById(R.id.rLayout_tax2).setVisibility(View.GONE);
                ((TextView) popupView.findViewById(R.id.text_tax)).setText(sign.equals("+") ? "+TAX" : "−TAX");
            }

            ((TextView) popupView.findViewById(R.id.result_text)).setText(Html.fromHtml(
                    formatNumber(Double.valueOf(currentInput)) + (sign.equals("+")
                            ? country.equals("IN") ? " [+GST]" : " [+TAX]"
                            : country.equals("IN") ? " [−GST]" : " [−TAX]"), Html.FROM_HTML_MODE_LEGACY
            ));

            // The result shown uses only the default rate; the four buttons just display their
            // rates.
            double taxRate = Double.valueOf(savedDataPrefs.getString("tax" + defaultTaxButton, "0"));
            double calculatedTax;
            if (sign.equals("+")) {
                // Tax added on top is amount × rate / 100: 1000 at 18 gives 180 and a total of
                // 1180.
                calculatedTax = (Double.valueOf(currentInput) * taxRate / 100);

                // Rounds to 5, 4 or 3 decimals as the tax stays below 1e6, 1e9 or 1e12; from 1e12
                // up it is left as computed. Negative values are below 1e6 and take 5 decimals.
                if (calculatedTax < 1000000) {
                    calculatedTax = ((double) Math.round(calculatedTax * 100000) / 100000);
                } else if (calculatedTax < 1000000000) {
                    calculatedTax = ((double) Math.round(calculatedTax * 10000) / 10000);
                } else if (calculatedTax < 1000000000000L) {
                    calculatedTax = ((double) Math.round(calculatedTax * 1000) / 1000);
                }

                ((TextView) popupView.findViewById(R.id.addTax_text)).setText(formatter.formatNumber(Double.valueOf(currentInput) + calculatedTax));
            } else {
                // Tax contained in a gross amount is amount × (1 − 1 / (1 + rate/100)): 1180 at 18
                // gives 180, leaving 1000.
                calculatedTax = Double.valueOf(currentInput) * (1d - 1d / (1d + taxRate / 100d));

                if (calculatedTax < 1000000) {
                    calculatedTax = ((double) Math.round(calculatedTax * 100000) / 100000);
                } else if (calculatedTax < 1000000000) {
                    calculatedTax = ((double) Math.round(calculatedTax * 10000) / 10000);
                } else if (calculatedTax < 1000000000000L) {
                    calculatedTax = ((double) Math.round(calculatedTax * 1000) / 1000);
                }

                ((TextView) popupView.findViewById(R.id.addTax_text)).setText(formatter.formatNumber(Double.valueOf(currentInput) - calculatedTax));
            }

            // For IN the tax is also split into halves for the two GST parts, e.g. 180 into 90 and
            // 90.
            if (country.equals("IN")) {
                ((TextView) popupView.findViewById(R.id.tax_text)).setText(formatter.formatNumber(calculatedTax));
                ((TextView) popupView.findViewById(R.id.cgstTax_text)).setText(formatter.formatNumber(calculatedTax / 2));
                ((TextView) popupView.findViewById(R.id.sgstTax_text)).setText(formatter.formatNumber(calculatedTax / 2));
            } else {
                ((TextView) popupView.findViewById(R.id.addTax2_text)).setText(formatter.formatNumber(calculatedTax));
            }
            // Mode 1 serves the rate buttons; both listeners get the popup view and the sign.
            TaxButtonListener listener = new TaxButtonListener(this, popupView, sign, 1);
            TaxButtonLongClickListener longClickListener = new TaxButtonLongClickListener(this, popupView, sign);
            for (int i = 1; i <= 4; i++) {
                Button taxButton = (Button) popupView.findViewById(getResources().getIdentifier("btn_tax" + i, "id", getPackageName()));
                taxButton.setOnClickListener(listener);
                taxButton.setOnLongClickListener(longClickListener);
            }

            // Mode 0 gets the window, and one listener instance serves all five close buttons.
            TaxButtonListener closeListener = new TaxButtonListener(this, popupView, popupWindow, 0);
            ((ImageButton) popupView.findViewById(R.id.btn_close)).setOnClickListener(closeListener);
            ((ImageButton) popupView.findViewById(R.id.btn_close2)).setOnClickListener(closeListener);
            ((ImageButton) popupView.findViewById(R.id.btn_close3)).setOnClickListener(closeListener);
            ((ImageButton) popupView.findViewById(R.id.btn_close1)).setOnClickListener(closeListener);
            ((ImageButton) popupView.findViewById(R.id.btn_close4)).setOnClickListener(closeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the 15-second idle timer; removing the pending post first keeps at most one
     * idleRunnable queued. It runs from onCreate, onResume, touches and user interaction, and
     * onPause cancels it.
     */
    public final void scheduleIdle() {
        handler.removeCallbacks(idleRunnable);
        handler.postDelayed(idleRunnable, 15000L);
    }

    /**
     * Opens CalcMenu for the menu key and tags screenReturn, so the next onResume does not count a
     * new opening.
     */
    public final void openSettings() {
        screenReturn = "settings";
        Intent settingsIntent = new Intent(this, CalcMenu.class);
        startActivity(settingsIntent);
    }

    /**
     * Handles every calculator key: maps the view to a key string, filters it by replay state,
     * gives sound and vibration feedback, and then changes the tape, display and state according
     * to the key and inputState. It ends by storing the key as previousKey and, outside replay,
     * showing the tape length.
     */
    @Override
    public void onClick(View view) {
        // During auto-play, taps are dropped before anything is recorded.
        if (autoPlaying) return;
        String keyValue = keyForId(view.getId());
        // Recorded before the filter below, so keyHistory also holds keys that are then ignored.
        keyHistory.offer(keyValue);

        // Ignore unknown keys, and keys that are not allowed while replaying.
        if (keyValue.equals("") || replaying && !(correcting
                ? (keyValue.equals("0") || keyValue.equals("00") || keyValue.equals(".")
                || keyValue.equals("1") || keyValue.equals("2") || keyValue.equals("3")
                || keyValue.equals("4") || keyValue.equals("5") || keyValue.equals("6")
                || keyValue.equals("7") || keyValue.equals("8") || keyValue.equals("9")
                || keyValue.equals("÷") || keyValue.equals("×") || keyValue.equals("+")
                || keyValue.equals("−") || keyValue.equals("sqrt") || keyValue.equals("plus_minus")
                || keyValue.equals("correct") || keyValue.equals("clear_all"))
                : (keyValue.equals("check_start") || keyValue.equals("check_end")
                || keyValue.equals("correct") || keyValue.equals("auto_play")
                || keyValue.equals("clear_all"))))
            return;

        // The default settings file is read on each tap, so sound and vibration changes apply at
        // once; sound defaults to off and vibration to on.
        final SharedPreferences prefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this),
                Context.MODE_PRIVATE);
        // Feedback applies only to Button and ImageButton views.
        if (prefs.getBoolean("sound", false) && (view instanceof Button || view instanceof ImageButton)) {
            if (audioManager != null)
                audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
        }
        if (prefs.getBoolean("vibration", true) && (view instanceof Button || view instanceof ImageButton)) {
            if (vibrator != null && vibrator.hasVibrator()) {
                long duration = 50L;

                // API 29 and up uses a predefined click effect. Older versions get a 50 ms
                // one-shot at default amplitude.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    VibrationEffect effect = VibrationCompat.clickEffect();
                    vibrator.vibrate(effect);
                } else if (VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE) != null)
                    vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }

        // Tax and rate labels last only until the next key.
        if (previousKey.equals("tax_minus") || previousKey.equals("tax_plus") || previousKey.equals("rate"))
            taxLabel.setText("");

        switch (keyValue) {
            case "clear_all":
                clearCalculator();
                break;
            case "0":
                // After an error value, a tax key or a recalled total or memory, the key starts a
                // fresh number instead of appending to the old one.
                if (currentInput.equals("Infinity") || currentInput.equals("-Infinity") || currentInput.equals("NaN") || previousKey.equals("tax_plus") || previousKey.equals("tax_minus") || previousKey.equals("gt") || previousKey.equals("m_rc"))
                    currentInput = "0";
                // Leading zeros are not added: typing 0 while the input is "0" keeps "0".
                switch (inputState) {
                    case 'n':
                        if (!currentInput.equals("0")) {
                            currentInput = currentInput + keyValue;
                            inputState = 'n';
                        }
                        break;
                    case 'o':
                    case 'm':
                        // After an operator or markup a new number starts; during a correction the
                        // label keeps showing the operator being edited.
                        currentInput = "0";
                        inputState = 'n';
                        if (!correcting)
                            expressionLabel.setText("");
                        break;
                    case '=':
                    case '\0':
                        // When typing starts after a result, the finished calculation is first
                        // closed with pushResult, unless it is already closed, still waits for its
                        // operand, or a correction is being typed.
                        if (!correcting) {
                            if ("=".equals(operators.peekLast()))
                                pushResult();
                            expressionLabel.setText("");
                        }
                        currentInput = keyValue;
                        inputState = 'n';
                        break;
                }
                resultDisplay.setText(formatter.formatInput(currentInput));
                break;
            case "00":
            // The double-zero keys only extend a number being typed; in any other state they do
            // nothing.
            case "000":
                if (currentInput.equals("Infinity") || currentInput.equals("-Infinity") || currentInput.equals("NaN") || previousKey.equals("gt") || previousKey.equals("m_rc"))
                    currentInput = "0";
                if (inputState == 'n') {
                    if (!currentInput.equals("0")) {
                        currentInput = currentInput + keyValue;
                        inputState = 'n';
                    }
                    resultDisplay.setText(formatter.formatInput(currentInput));
                }
                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                if (currentInput.equals("Infinity") || currentInput.equals("-Infinity") || currentInput.equals("NaN") || previousKey.equals("tax_plus") || previousKey.equals("tax_minus") || previousKey.equals("gt") || previousKey.equals("m_rc"))
                    currentInput = "0";
                // In 'n' the digit is appended; otherwise it begins a new number. Either way the
                // state becomes 'n'.
                switch (inputState) {
                    case 'n':
                        currentInput = currentInput + keyValue;
                        break;
                    case 'o':
                    case 'm':
                        currentInput = keyValue;
                        if (!correcting)
                            expressionLabel.setText("");
                        break;
                    case '=':
                    case '\0':
                        if (!correcting) {
                            if ("=".equals(operators.peekLast()))
                                pushResult();
                            expressionLabel.setText("");
                        }
                        currentInput = keyValue;
                        break;
                }
                inputState = 'n';
                resultDisplay.setText(formatter.formatInput(currentInput));
                break;
            case ".":
                if (currentInput.equals("Infinity") || currentInput.equals("-Infinity") || currentInput.equals("NaN") || previousKey.equals("tax_plus") || previousKey.equals("tax_minus") || previousKey.equals("gt") || previousKey.equals("m_rc"))
                    currentInput = "0";
                switch (inputState) {
                    case 'n':
                        // Only one '.' per number; the stored input uses '.' whatever separator
                        // the dot key shows.
                        if (!currentInput.contains(keyValue)) {
                            currentInput = currentInput + keyValue;
                            inputState = 'n';
                        }
                        break;
                    case 'o':
                    case 'm':
                        // A new number started with the dot becomes "0.".
                        currentInput = "0" + keyValue;
                        inputState = 'n';
                        if (!correcting)
                            expressionLabel.setText("");
                        break;
                    case '=':
                    case '\0':
                        if (!correcting) {
                            if ("=".equals(operators.peekLast()))
                                pushResult();
                            expressionLabel.setText("");
                        }
                        currentInput = "0" + keyValue;
                        inputState = 'n';
                        break;
                }
                resultDisplay.setText(formatter.formatInput(currentInput));
                break;
            case "÷":
            case "×":
            case "+":
            case "−":
                // During a correction the operator is only shown in expressionLabel; the second
                // correct press writes that label into operators. Entries closed by MU, %, =, M+
                // or M- keep their operator.
                if (correcting) {
                    if (operators.get(replayIndex).equals("MU") || operators.get(replayIndex).equals("%") || operators.get(replayIndex).equals("=") || operators.get(replayIndex).equals("M+") || operators.get(replayIndex).equals("M-")) {
                        return;
                    }
                    expressionLabel.setText(keyValue);
                    return;
                }

                switch (inputState) {
                    case 'o':
                        // An operator pressed right after another replaces it, so 5 + × enters 5
                        // ×.
                        operators.pollLast();
                        operators.offer(keyValue);
                        inputState = 'o';
                        break;
                    case 'n':
                    case '=':
                    case '\0':
                        // A result left open with a trailing "=" (as the = key leaves it after an
                        // operator or on repeat) is closed first, so the new operator starts from
                        // that result.
                        if (!correcting && inputState == '=' && operators.peekLast() != null) {
                            pushResult();
                            expressionLabel.setText("");
                        }
                        // First number of a new calculation; no running value is shown yet.
                        if (operands.size() - baseIndex == 0) {
                            operands.offer(currentInput);
                            operators.offer(keyValue);
                            inputState = 'o';
                        } else if (!operators.get(baseIndex).equals("MU")) {
                            operands.offer(currentInput);
                            operators.offer(keyValue);
                            inputState = 'o';
                            // From the second number on, the running value is shown: 2 + 3 ×
                            // displays 5.
                            if (operands.size() - baseIndex > 1) {
                                lastResult = evaluateChain();
                                resultDisplay.setText(formatter.formatNumber(lastResult));
                            }
                        }
                        break;
                }
                if (inputState == 'o') {
                    expressionLabel.setText(keyValue);
                    lastOperator = keyValue;
                }
                break;
            case "=":
                try {
                    equalsFlag = true;

                    switch (inputState) {
                        case 'n':
                        case '\0':
                            if (operands.size() > 0) {
                                // Normal case: the typed number closes the calculation with "=",
                                // and the result is pushed as a tape entry and added to the grand
                                // total.
                                if (operands.size() - baseIndex > 0) {
                                    if (!operators.get(baseIndex).equals("MU")) {
                                        operands.offer(currentInput);
                                        operators.offer(keyValue);
                                        lastResult = evaluateChain();
                                        resultDisplay.setText(formatter.formatNumber(lastResult));
                                        pushResult();
                                        inputState = '=';

                                        expressionLabel.setText(keyValue);
                                        double previousTotal = totalValue;
                                        totalValue = lastResult + previousTotal;
                                        if (Math.abs(totalValue) < 1024d * Math.ulp(previousTotal))
                                            totalValue = 0d;
                                        gtLabel.setText("GT");
                                    }
                                } else {
                                    // No number since the last result, so = repeats the previous
                                    // calculation on the typed number. After a markup (MU third
                                    // from the end) it records input + 0 =, which takes the input
                                    // itself as the result.
                                    if (operators.size() > 2 && operators.get(operators.size() - 3).equals("MU")) {
                                        operands.offer(currentInput);
                                        operators.offer("+");
                                        operands.offer("0");
                                        operators.offer("=");
                                        lastOperator = "+";
                                    } else {
                                        switch (lastOperator) {
                                            case "+":
                                            case "−":
                                            case "÷":
                                                // + − ÷ reuse the last number of the previous
                                                // calculation, the one just before its result entry:
                                                // 10 + 5 = followed by 20 = gives 20 + 5 = 25.
                                                lastOperand = (String) operands.get(operands.size() - 2);
                                                operands.offer(currentInput);
                                                operators.offer(lastOperator);
                                                operands.offer(lastOperand);
                                                operators.offer("=");
                                                break;
                                            case "×":
                                                // × reuses the number two places before the result
                                                // entry, which in a two-number calculation is the
                                                // first: 3 × 4 = followed by 5 = gives 3 × 5 = 15.
                                                lastOperand = (String) operands.get(operands.size() - 3);
                                                operands.offer(lastOperand);
                                                operators.offer(lastOperator);
                                                operands.offer(currentInput);
                                                operators.offer("=");
                                                break;
                                        }
                                    }

                                    lastResult = evaluateChain();
                                    resultDisplay.setText(formatter.formatNumber(lastResult));
                                    pushResult();
                                    inputState = '=';

                                    expressionLabel.setText(keyValue);
                                    double previousTotal = totalValue;
                                    totalValue = lastResult + previousTotal;
                                    if (Math.abs(totalValue) < 1024d * Math.ulp(previousTotal))
                                        totalValue = 0d;
                                    gtLabel.setText("GT");
                                }
                            }
                            break;
                        case '=':
                            // Repeated = on an open chain replaces its final "=" with lastOperator
                            // and appends lastOperand, so 10 + = = gives 20, then 30. Right after
                            // a pushed result the calculation is empty, and this branch is
                            // skipped.
                            if (operands.size() - baseIndex > 0) {
                                operators.pollLast();
                                operators.offer(lastOperator);
                                operands.offer(lastOperand);
                                operators.offer("=");

                                lastResult = evaluateChain();
                                currentInput = String.valueOf(lastResult);
                                resultDisplay.setText(formatter.formatNumber(lastResult));
                            } else if (operators.size() > 2 && operators.get(operators.size() - 3).equals("MU")) {
                                int recalcStart = operators.size() - 3;
                                while (recalcStart - 1 >= 0 && operators.get(recalcStart - 1) != null)
                                    recalcStart--;
                                lastResult = evaluateRange(recalcStart, operators.size() - 3);
                                lastResult = Double.valueOf(operands.get(operands.size() - 1).toString()) - lastResult;
                                currentInput = String.valueOf(lastResult);
                                resultDisplay.setText(formatter.formatNumber(lastResult));
                            }

                            expressionLabel.setText(keyValue);
                            break;
                        case 'o':
                            // Operator pressed just before = with one number: the number is used
                            // again, so 5 × = gives 25 and 5 + = gives 10.
                            if (operands.size() - baseIndex == 1) {
                                switch (operators.peekLast().toString()) {
                                    case "+":
                                    case "−":
                                    case "×":
                                        lastOperand = (String) operands.peekLast();
                                        operands.offer(lastOperand);
                                        operators.offer("=");
                                        break;
                                    // For division the number becomes the divisor of 1: 8 ÷ =
                                    // gives 1 ÷ 8 = 0.125, and another = gives 1 ÷ 64.
                                    case "÷":
                                        lastOperand = (String) operands.pollLast();
                                        operands.offer("1");
                                        operands.offer(lastOperand);
                                        operators.offer("=");
                                        break;
                                }
                            } else {
                                // With several numbers, the pending operator is dropped and the
                                // calculation is closed and pushed. A new open chain then applies
                                // that operator to the result and itself: 2 + 3 × = gives 5, then
                                // 5 × 5 = 25. With ÷ the chain is 1 ÷ result.
                                lastOperator = operators.pollLast().toString();
                                operators.offer("=");

                                lastResult = evaluateChain();
                                resultDisplay.setText(formatter.formatNumber(lastResult));
                                pushResult();

                                switch (lastOperator) {
                                    case "+":
                                    case "−":
                                    case "×":
                                        lastOperand = (String) operands.peekLast();
                                        operands.offer(lastOperand);
                                        operators.offer(lastOperator);
                                        operands.offer(lastOperand);
                                        operators.offer("=");
                                        break;
                                    case "÷":
                                        lastOperand = (String) operands.peekLast();
                                        operands.offer("1");
                                        operators.offer(lastOperator);
                                        operands.offer(lastOperand);
                                        operators.offer("=");
                                        break;
                                }
                            }

                            // Both branches leave the open chain ending in "=" without pushing it,
                            // so its value is computed here and a later = can extend it.
                            currentInput = String.valueOf(lastResult = evaluateChain());
                            resultDisplay.setText(formatter.formatNumber(lastResult));

                            expressionLabel.setText(keyValue);
                            inputState = '=';
                            break;
                    }
                } catch (NullPointerException e) {
                    errorState = true;
                } catch (IndexOutOfBoundsException e) {
                    errorState = true;
                }

                // clearCalculator resets errorState, so Error is written after it.
                if (errorState) {
                    clearCalculator();
                    resultDisplay.setText("Error");
                }

                break;
            case "m_plus":
            case "m_minus":
                // After an operator or markup ('o' or 'm') the memory keys change nothing but the
                // zero check below.
                switch (inputState) {
                    case 'n':
                    case '\0':
                        if (operands.size() - baseIndex > 0) {
                            // While a markup is pending, the typed number goes straight into
                            // memory without touching the tape.
                            if (operators.get(baseIndex).equals("MU")) {
                                double previousMemory = memoryValue;
                                if (keyValue.equals("m_minus")) {
                                    memoryValue -= Double.valueOf(currentInput);
                                } else {
                                    memoryValue = Double.valueOf(currentInput) + memoryValue;
                                }
                                if (Math.abs(memoryValue) < 1024d * Math.ulp(previousMemory))
                                    memoryValue = 0d;
                            } else {
                                // Closes the calculation with M+ or M-, so replay can rebuild
                                // memory, then adds or subtracts its result: 2 × 3 M+ adds 6.
                                operands.offer(currentInput);
                                if (keyValue.equals("m_minus")) {
                                    operators.offer("M-");
                                } else {
                                    operators.offer("M+");
                                }

                                lastResult = evaluateChain();
                                double previousMemory = memoryValue;
                                if (keyValue.equals("m_minus")) {
                                    memoryValue -= lastResult;
                                } else {
                                    memoryValue += lastResult;
                                }
                                if (Math.abs(memoryValue) < 1024d * Math.ulp(previousMemory))
                                    memoryValue = 0d;

                                resultDisplay.setText(formatter.formatNumber(lastResult));
                                pushResult();
                                inputState = '=';

                                expressionLabel.setText("=");
                            }
                        } else if (operands.size() - baseIndex == 0) {
                            // With no numbers in the open calculation, the input is recorded as 1
                            // × input, so the tape keeps a complete calculation for it.
                            operands.offer("1");
                            operators.offer("×");
                            operands.offer(currentInput);
                            if (keyValue.equals("m_minus")) {
                                operators.offer("M-");
                            } else {
                                operators.offer("M+");
                            }

                            lastOperator = "×";
                            lastResult = evaluateChain();
                            double previousMemory = memoryValue;
                            if (keyValue.equals("m_minus")) {
                                memoryValue -= lastResult;
                            } else {
                                memoryValue += lastResult;
                            }
                            if (Math.abs(memoryValue) < 1024d * Math.ulp(previousMemory))
                                memoryValue = 0d;

                            resultDisplay.setText(formatter.formatNumber(lastResult));
                            pushResult();
                            inputState = '=';

                            expressionLabel.setText("=");
                        }

                        memoryActive = true;
                        memoryIndicator.setText("M");
                        break;
                    case '=':
                        // In '=' state an open chain is closed first; the shown value is then
                        // stored the same 1 × input way.
                        if (!correcting && inputState == '=' && operators.peekLast() != null) {
                            pushResult();
                            expressionLabel.setText("");
                        }
                        operands.offer("1");
                        operators.offer("×");
                        operands.offer(currentInput);
                        if (keyValue.equals("m_minus")) {
                            operators.offer("M-");
                        } else {
                            operators.offer("M+");
                        }

                        lastOperator = "×";
                        lastResult = evaluateChain();
                        double previousMemory = memoryValue;
                        if (keyValue.equals("m_minus")) {
                            memoryValue -= lastResult;
                        } else {
                            memoryValue += lastResult;
                        }
                        if (Math.abs(memoryValue) < 1024d * Math.ulp(previousMemory))
                            memoryValue = 0d;

                        resultDisplay.setText(formatter.formatNumber(lastResult));
                        pushResult();
                        inputState = '=';

                        expressionLabel.setText("=");
                        memoryActive = true;
                        memoryIndicator.setText("M");
                        break;
                }

                // Memory that cancels to zero turns the M indicator off.
                if (memoryValue == 0f) {
                    memoryActive = false;
                    memoryIndicator.setText("");
                }
                break;
            case "tax_plus":
                // The tax keys work only on a typed number or a result, not right after an
                // operator or markup.
                switch (inputState) {
                    case 'n':
                    case '=':
                    case '\0':
                        showTaxDialog("+");
                        break;
                }
                break;
            case "tax_minus":
                switch (inputState) {
                    case 'n':
                    case '=':
                    case '\0':
                        // Passes "-", and showTaxDialog treats every sign except "+" as removing
                        // tax.
                        showTaxDialog("-");
                        break;
                }
                break;
            case "rate":
                // Shows RATE on the tax label, which the next key clears; after an operator or
                // markup it shows a help toast instead.
                switch (inputState) {
                    case 'n':
                    case '=':
                    case '\0':
                        if (!correcting && inputState == '=' && operators.peekLast() != null) {
                            pushResult();
                            expressionLabel.setText("");
                        }
                        taxLabel.setText("RATE");
                        break;
                    default:
                        Toast.makeText(this, "Invalid key press! View the help page from " + "menu.", Toast.LENGTH_LONG).show();
                        break;
                }
                break;
            case "gt":
                // Recalls the grand total as the current number. inputState stays '=' or becomes
                // 'n', and the next digit starts a new number because previousKey is gt.
                if (!correcting && inputState == '=' && operators.peekLast() != null) {
                    pushResult();
                    expressionLabel.setText("");
                }
                currentInput = String.valueOf(totalValue);
                resultDisplay.setText(formatter.formatNumber(totalValue));
                inputState = (inputState == '=') ? '=' : 'n';
                expressionLabel.setText("");
                break;
            case "m_rc":
                // A second m_rc in a row clears memory; a single press recalls it only while
                // memoryActive.
                if (keyValue.equals(previousKey)) {
                    memoryActive = false;
                    memoryValue = 0f;
                    memoryIndicator.setText("");
                } else if (memoryActive) {
                    if (!correcting && inputState == '=' && operators.peekLast() != null) {
                        pushResult();
                        expressionLabel.setText("");
                    }
                    currentInput = String.valueOf(memoryValue);
                    resultDisplay.setText(formatter.formatNumber(memoryValue));
                    inputState = (inputState == '=') ? '=' : 'n';
                    expressionLabel.setText("");
                }
                break;
            case "check_start":
                // Each press steps forward one tape entry, starting at the first, and result
                // entries show ANS. Stepping past the last entry ends the replay and restores the
                // state and value saved on the first press.
                if (operands.size() > 0) {
                    switch (inputState) {
                        case 'n':
                            if (!replaying) {
                                replayIndex = 0;
                                savedInputState = inputState;
                                savedValue = currentInput;
                                lastResult = Double.valueOf(savedValue);
                                // Whole values are saved without a fraction, so a typed "12."
                                // comes back as "12".
                                if (lastResult - Math.floor(lastResult) == 0) {
                                    savedValue = String.valueOf((long) lastResult);
                                }
                            } else {
                                replayIndex++;
                            }
                            replaying = true;
                            repLabel.setText("REP");

                            // replayIndex counts from 0 while the counter is 1-based, so entry 0
                            // shows as 001.
                            if (replayIndex < operands.size()) {
                                resultDisplay.setText(formatter.formatNumber(
                                        Double.valueOf(operands.get(replayIndex).toString())));
                                historyIndex.setText(String.format("%03d", replayIndex + 1));
                                expressionLabel.setText(operators.get(replayIndex) != null ? operators.get(replayIndex).toString() : "ANS");
                            } else {
                                replayIndex = -1;
                                replaying = false;
                                inputState = savedInputState;
                                currentInput = savedValue;
                                resultDisplay.setText(formatter.formatNumber(
                                        Double.valueOf(currentInput)));
                                repLabel.setText("");
                                expressionLabel.setText("");
                            }
                            break;
                        case 'o':
                            if (!replaying) {
                                replayIndex = 0;
                                savedInputState = inputState;
                                // After an operator the display shows the running value, not
                                // currentInput, so that text is parsed back; the formatter's "×10"
                                // is rewritten as "E" first.
                                savedValue = resultDisplay.getText().toString();
                                int indofX = savedValue.indexOf("×10");
                                if (indofX > -1) {
                                    savedValue = savedValue.substring(0, indofX) + "E" +
                                            savedValue.substring(indofX + 3);
                                }
                                savedValue = String.valueOf(formatter.parseNumber(
                                        savedValue));
                            } else {
                                replayIndex++;
                            }
                            replaying = true;
                            repLabel.setText("REP");

                            if (replayIndex < operands.size()) {
                                resultDisplay.setText(formatter.formatNumber(
                                        Double.valueOf(operands.get(replayIndex).toString())));
                                historyIndex.setText(String.format("%03d", replayIndex + 1));
                                expressionLabel.setText(operators.get(replayIndex) != null ? operators.get(replayIndex).toString() : "ANS");
                            } else {
                                replayIndex = -1;
                                replaying = false;
                                inputState = savedInputState;
                                currentInput = "0";
                                resultDisplay.setText(formatter.formatNumber(Double.valueOf(savedValue)));
                                // Leaving replay in 'o' shows the saved running value, puts the
                                // pending operator back in the label, and restarts currentInput at
                                // 0.
                                expressionLabel.setText((CharSequence) operators.peekLast());
                                repLabel.setText("");
                            }
                            break;
                        case '=':
                            if (!replaying) {
                                replayIndex = 0;
                                // An open chain is pushed first, so its result is on the tape to
                                // be checked.
                                if (operators.peekLast() != null)
                                    pushResult();
                                savedInputState = inputState;
                            } else {
                                replayIndex++;
                            }
                            replaying = true;
                            repLabel.setText("REP");
                            if (replayIndex < operands.size()) {
                                resultDisplay.setText(formatter.formatNumber(
                                        Double.valueOf(operands.get(replayIndex).toString())));
                                historyIndex.setText(String.format("%03d", replayIndex + 1));
                                expressionLabel.setText(operators.get(replayIndex) != null ? operators.get(replayIndex).toString() : "ANS");
                            } else {
                                replayIndex = -1;
                                replaying = false;
                                inputState = savedInputState;
                                repLabel.setText("");
                                expressionLabel.setText("");
                            }
                            break;
                    }
                }
                break;
            case "check_end":
                // Works like check_start but begins at the last entry and steps backwards;
                // stepping before the first entry ends the replay.
                if (operands.size() > 0) {
                    switch (inputState) {
                        case 'n':
                            if (!replaying) {
                                replayIndex = operands.size() - 1;
                                savedInputState = inputState;
                                savedValue = currentInput;
                                lastResult = Double.valueOf(savedValue);
                                if (lastResult - Math.floor(lastResult) == 0) {
                                    savedValue = String.valueOf((long) lastResult);
                                }
                            } else {
                                replayIndex--;
                            }
                            replaying = true;
                            repLabel.setText("REP");

                            if (replayIndex >= 0) {
                                resultDisplay.setText(formatter.formatNumber(
                                        Double.valueOf(operands.get(replayIndex).toString())));
                                historyIndex.setText(String.format("%03d", replayIndex + 1));
                                expressionLabel.setText(operators.get(replayIndex) != null ? operators.get(replayIndex).toString() : "ANS");
                            } else {
                                replayIndex = operands.size();
                                replaying = false;
                                inputState = savedInputState;
                                currentInput = savedValue;
                                resultDisplay.setText(formatter.formatNumber(
                                        Double.valueOf(savedValue)));
                                repLabel.setText("");
                                expressionLabel.setText("");
                            }
                            break;
                        case 'o':
                            if (!replaying) {
                                replayIndex = operands.size() - 1;
                                savedInputState = inputState;
                                savedValue = resultDisplay.getText().toString();
                                int intZ = savedValue.indexOf("×10");
                                if (intZ > -1) {
                                    savedValue = savedValue.substring(0, intZ) + "E" +
                                            savedValue.substring(intZ + 3);
                                }
                                savedValue = String.valueOf(formatter.parseNumber(
                                        savedValue));
                            } else {
                                replayIndex--;
                            }
                            replaying = true;
                            repLabel.setText("REP");
                            if (replayIndex >= 0) {
                                resultDisplay.setText(formatter.formatNumber(
                                        Double.valueOf(operands.get(replayIndex).toString())));
                                historyIndex.setText(String.format("%03d", replayIndex + 1));
                                expressionLabel.setText(operators.get(replayIndex) != null ? operators.get(replayIndex).toString() : "ANS");
                            } else {
                                replayIndex = operands.size() - 1;
                                replaying = false;
                                inputState = savedInputState;
                                currentInput = "0";
                                resultDisplay.setText(formatter.formatNumber(Double.valueOf(savedValue)));
                                expressionLabel.setText((CharSequence) operators.peekLast());
                                repLabel.setText("");
                            }
                            break;
                        case '=':
                            if (!replaying) {
                                if (operators.peekLast() != null) {
                                    pushResult();
                                }
                                replayIndex = operands.size() - 1;
                                savedInputState = inputState;
                            } else {
                                replayIndex--;
                            }
                            replaying = true;
                            repLabel.setText("REP");
                            if (replayIndex >= 0) {
                                resultDisplay.setText(formatter.formatNumber(
                                        Double.valueOf(operands.get(replayIndex).toString())));
                                historyIndex.setText(String.format("%03d", replayIndex + 1));
                                expressionLabel.setText(operators.get(replayIndex) != null ? operators.get(replayIndex).toString() : "ANS");
                            } else {
                                replayIndex = operands.size();
                                replaying = false;
                                repLabel.setText("");
                                expressionLabel.setText("");
                                inputState = savedInputState;
                                // Leaving a replay that began after a result shows the last tape
                                // value, which is that result entry.
                                resultDisplay.setText(formatter.formatNumber(
                                        Double.valueOf((String) operands.peekLast())));
                            }
                            break;
                    }
                }
                break;
            case "auto_play":
                if (operands.size() > 0) {
                    switch (inputState) {
                        case 'n':
                        case 'o':
                        case '=':
                            // Starts automatic replay: further taps are ignored, an open chain is
                            // closed, and the shown value is saved.
                            repLabel.setText("REP");
                            autoPlaying = true;
                            if (inputState == '=' && operators.peekLast() != null) {
                                pushResult();
                            }
                            // The value is saved only when replay is not already running, so a
                            // value saved by the check keys is kept.
                            if ((inputState == 'n' || inputState == 'o') && !replaying) {
                                savedValue = resultDisplay.getText().toString();
                                int indofY = savedValue.indexOf("×10");
                                if (indofY > -1) {
                                    savedValue = savedValue.substring(0, indofY) + "E" +
                                            savedValue.substring(indofY + 3);
                                }
                                savedValue = String.valueOf(formatter.parseNumber(savedValue));
                                if (inputState == 'n') {
                                    lastResult = Double.valueOf(savedValue);
                                    if (lastResult - Math.floor(lastResult) == 0) {
                                        savedValue = String.valueOf((long) lastResult);
                                    }
                                }
                            }
                            replaying = true;
                            // AutoPlayRunnable runs at once on a new handler, and a
                            // BasicTaskRunnable of kind 3 follows after one second per tape entry,
                            // e.g. 12 entries give 12 seconds.
                            Handler avHandler = new Handler();
                            avHandler.post(new AutoPlayRunnable(this, avHandler));
                            avHandler.postDelayed(new BasicTaskRunnable(this, 3), operands.size() * 1000);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "menu":
                openSettings();
                break;
            case "sqrt":
                // Replaces the input with its square root in place, without a tape entry; a
                // negative input gives NaN, which the next digit key replaces. State '\0' makes
                // digits start a new number while operators and = still use the value.
                switch (inputState) {
                    case 'n':
                    case '=':
                    case '\0':
                        if (!correcting && inputState == '=' && operators.peekLast() != null) {
                            pushResult();
                            expressionLabel.setText("");
                        }
                        currentInput = String.valueOf(lastResult = Math.sqrt(Double.valueOf(currentInput)));
                        resultDisplay.setText(formatter.formatNumber(lastResult));
                        inputState = '\0';
                        break;
                }
                break;
            case "plus_minus":
                // Negates the input the same way; the tape sees the value only when an operator,
                // =, % or a memory key uses it.
                switch (inputState) {
                    case 'n':
                    case '=':
                    case '\0':
                        if (!correcting && inputState == '=' && operators.peekLast() != null) {
                            pushResult();
                            expressionLabel.setText("");
                        }
                        currentInput = String.valueOf(lastResult = Double.valueOf(currentInput) * -1d);
                        resultDisplay.setText(formatter.formatNumber(lastResult));
                        inputState = '\0';
                        break;
                }
                break;
            case "markup":
                // Records the cost with MU and shows the MU label; the percentage typed next and
                // the % key finish the markup.
                switch (inputState) {
                    case 'n':
                    case '=':
                    case '\0':
                        if (!correcting && inputState == '=' && operators.peekLast() != null) {
                            pushResult();
                            expressionLabel.setText("");
                        }
                        operands.offer(currentInput);
                        operators.offer("MU");
                        inputState = 'm';
                        operatorLabel.setText("MU");
                        break;
                }
                break;
            case "%":
                switch (inputState) {
                    case 'n':
                    case '\0':
                        // Percent closes the open calculation.
                        if (operands.size() - baseIndex > 0) {
                            // Markup: the cost is evaluateChain over the cost alone, divided by (1
                            // − p/100), so 80 MU 20 % gives 100. The percentage and the result are
                            // then recorded the way pushResult does, with baseIndex moved past the
                            // result.
                            if (operators.peekLast().toString().equals("MU")) {
                                lastResult = evaluateChain();
                                operands.offer(currentInput);
                                operators.offer(keyValue);
                                if (Double.valueOf(currentInput) >= 0) {
                                    lastResult = lastResult / (1d - Double.valueOf(currentInput) / 100d);
                                } else {
                                    lastResult = lastResult / (Math.abs(Double.valueOf(currentInput) / 100) + 1d);
                                }
                                currentInput = String.valueOf(lastResult);
                                resultDisplay.setText(formatter.formatNumber(lastResult));
                                operands.offer(String.valueOf(currentInput));
                                operators.offer(null);
                                inputState = '=';
                                baseIndex = operands.size();
                            } else {
                                // Ordinary percent: 200 + 10 % gives 220 through evaluateChain's
                                // percent forms, and the result is then pushed.
                                operands.offer(currentInput);
                                operators.offer(keyValue);
                                inputState = '=';
                                lastResult = evaluateChain();
                                resultDisplay.setText(formatter.formatNumber(lastResult));
                                pushResult();
                            }
                            expressionLabel.setText(keyValue);
                        } else if (operands.size() > 0 && operators.get(operators.size() - 2).equals(keyValue)) {
                            int recalcStart = operators.size() - 3;
                            while (recalcStart - 1 >= 0 && operators.get(recalcStart - 1) != null)
                                recalcStart--;
                            lastResult = evaluateRange(recalcStart, operators.size() - 3);

                            // Repeated markup reuses the cost with the new percentage: after 80 MU
                            // 20 %, typing 25 % gives 80 / 0.75 ≈ 106.67.
                            if (operators.get(operators.size() - 3).equals("MU")) {
                                operands.offer(operands.get(operands.size() - 3));
                                operators.offer(operators.get(operators.size() - 3));
                                operands.offer(currentInput);
                                operators.offer(keyValue);
                                if (Double.valueOf(currentInput) >= 0) {
                                    lastResult = lastResult / (1d - Double.valueOf(currentInput) / 100d);
                                } else {
                                    lastResult = lastResult / (Math.abs(Double.valueOf(currentInput) / 100) + 1d);
                                }
                                currentInput = String.valueOf(lastResult);
                                resultDisplay.setText(formatter.formatNumber(lastResult));
                                operands.offer(String.valueOf(currentInput));
                                operators.offer(null);
                                inputState = '=';
                                baseIndex = operands.size();
                            } else {
                                // Division repeats as input ÷ the same percent number: after 20 ÷
                                // 10 % gives 200, typing 30 % gives 30 ÷ 10 % = 300.
                                if (operators.get(operators.size() - 3).equals("÷")) {
                                    operands.offer(currentInput);
                                    operators.offer(operators.get(operators.size() - 3));
                                    operands.offer(operands.get(operands.size() - 3));
                                } else {
                                    // Other operators repeat as the earlier value, the same
                                    // operator and the new percent: after 200 + 10 % gives 220,
                                    // typing 20 % gives 200 + 20 % = 240.
                                    operands.offer(String.valueOf(lastResult));
                                    operators.offer(operators.get(operators.size() - 3));
                                    operands.offer(currentInput);
                                }
                                operators.offer(keyValue);
                                inputState = '=';
                                lastResult = evaluateChain();
                                resultDisplay.setText(formatter.formatNumber(lastResult));
                                pushResult();
                                expressionLabel.setText(keyValue);
                            }
                        }
                        // The MU label is cleared whenever % is handled in these states.
                        operatorLabel.setText("");
                        break;
                }
                break;
            case "correct":
                // Outside replay the key is a backspace for a number being typed, and only in 'n'
                // state.
                if (!replaying) {
                    switch (inputState) {
                        case 'n':
                            // Input in exponent form is not shortened one character at a time; a
                            // toast refuses it instead.
                            if (currentInput.indexOf('E') > -1) {
                                Toast.makeText(this, "Entry cannot be cleared!", Toast.LENGTH_SHORT).show();
                                break;
                            } else if (!currentInput.equals("Infinity") && !currentInput.equals("-Infinity") && !currentInput.equals("NaN")) {
                                // "123" becomes "12", "7" becomes "0", and "-5" becomes "-" and
                                // then "0".
                                if (currentInput.length() > 1) {
                                    currentInput = currentInput.substring(0, currentInput.length() - 1);
                                } else {
                                    currentInput = "0";
                                }
                                if (currentInput.equals("-")) {
                                    currentInput = "0";
                                }
                                inputState = 'n';
                            } else {
                                // Infinity and NaN are cleared outright.
                                currentInput = "0";
                            }
                            resultDisplay.setText(formatter.formatInput(currentInput));
                            break;
                    }
                } else {
                    // The first press during replay starts editing the shown entry, unless it is a
                    // result entry (null operator); input restarts at 0.
                    if (!correcting) {
                        if (operators.get(replayIndex) != null) {
                            correcting = true;
                            crtLabel.setText("CRT");
                            historyIndex.setText(String.format("%03d", replayIndex + 1));
                            currentInput = "0";
                        }
                    } else {
                        // The second press commits the edit and recomputes whatever depends on it.
                        correcting = false;
                        crtLabel.setText("");
                        historyIndex.setText(String.format("%03d", replayIndex + 1)); // Update history display
                        // The edited value is read from the display text rather than currentInput,
                        // with "×10" rewritten as "E" before parsing.
                        String displayedValue = resultDisplay.getText().toString();
                        int splIndex = displayedValue.indexOf("×10");
                        if (splIndex > -1) {
                            displayedValue = displayedValue.substring(0, splIndex) + "E" + displayedValue.substring(splIndex + 3);
                        }
                        operands.set(replayIndex, String.valueOf(formatter.parseNumber(displayedValue)));
                        // The label still shows the entry's own operator unless an operator key
                        // changed it, so the operator written back is the old or the new one.
                        if (!expressionLabel.getText().toString().equals(""))
                            operators.set(replayIndex, expressionLabel.getText().toString());
                        // A finished calculation is replayed through recalcFromIndex, and the last
                        // tape value becomes the input. A pending one ('o') is re-evaluated from
                        // its start to the tape end and kept as the value shown when replay ends.
                        // In 'n' state nothing is recomputed.
                        if (savedInputState == '=') {
                            recalcFromIndex(replayIndex);
                            currentInput = (String) operands.peekLast();
                        } else if (savedInputState == 'o') {
                            int startRange = operators.size() - 1;
                            while (startRange - 1 >= 0 && operators.get(startRange - 1) != null)
                                startRange--;
                            lastResult = evaluateRange(startRange, operators.size() - 1);
                            savedValue = String.valueOf(lastResult);
                        }
                        inputState = savedInputState;
                    }
                }
                break;
        }
        // Stored after the switch, so the handlers above still saw the key before this one.
        previousKey = keyValue;
        // Outside replay the counter shows the number of tape entries.
        if (!replaying) {
            historyIndex.setText(String.format("%03d", operands.size()));
        }
    }

    /**
     * Sets up the screen: starts a consent update in the background, initializes ads at once if
     * consent already allows it, and installs a request configuration with a device list. It then
     * opens the three preference files, binds views and key listeners, creates a default formatter
     * and clears the calculator. onResume, which runs next, replaces the formatter and colours
     * from settings.
     */
    @Override
    public final void onCreate(Bundle savedState) {
        getWindow().getDecorView();
        super.onCreate(savedState);

        ConsentDebugSettingsBuilder builder = new ConsentDebugSettingsBuilder(this);
        builder.debugGeography = 1;
        String testDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB";
        ((ArrayList) builder.testDeviceHashedIds).add(testDeviceId);
        builder.build();
        ConsentRequestParameters requestParameters = new ConsentRequestParameters();
        ConsentInformationImpl consentInformation = ConsentSdkComponent.getInstance(this).consentInformationProvider.get();
        consentInfo = consentInformation;
        ConsentUpdateListener successListener = new ConsentUpdateListener(this);
        ConsentFailureListener failureListener = new ConsentFailureListener(7);
        // updateRequested is set under the consent lock before the update task is queued.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }

        // The request time is added to the consent information's request log.
        consentInformation.requestLog.requestTimes.get().add(Long.valueOf(System.currentTimeMillis()));
        ConsentSdkComponent consentComponent = consentInformation.component;

        // The update runs on the consent component's background executor, and
        // ConsentUpdateListener and ConsentFailureListener are handed to that task.
        consentComponent.backgroundExecutor.execute(
            new ConsentUpdateTask(consentComponent, this, requestParameters, successListener, failureListener)
        );

        // Ads start here only when stored consent already allows ad requests.
        if (consentInfo.canRequestAds())
            initAds();

        String[] testDevices = new String[]{
                "D802C16806B43DE0C1C0B46AFE6FDB8F",
        };
        List testDeviceList = Arrays.asList(testDevices);
        ArrayList deviceIds = new ArrayList();
        deviceIds.clear();
        if (testDeviceList != null)
            deviceIds.addAll(testDeviceList);

        RequestConfiguration adconfig = new RequestConfiguration(deviceIds);


        MobileAdsManager mobileAds = MobileAdsManager.getInstance();
        mobileAds.getClass();
        // The new RequestConfiguration replaces the manager's under its setting-manager lock.
        synchronized (mobileAds.settingManagerLock) {
            RequestConfiguration adConfig2 = mobileAds.requestConfiguration;
            mobileAds.requestConfiguration = adconfig;

            if (mobileAds.settingManager != null)
                adConfig2.getClass();
        }

        // Preference files: "saved_data" holds tax rates, counters and prompt dates; the settings
        // file is named by PreferenceManager.getDefaultSharedPreferencesName(this); "calc_history" holds what saveHistoryEntry writes.
        savedDataPrefs = getSharedPreferences("saved_data", Context.MODE_PRIVATE);
        settingsPrefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        historyPrefs = getSharedPreferences("calc_history", Context.MODE_PRIVATE);

        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_basic);
        adContainer = (LinearLayout) findViewById(R.id.adLayout);
        scheduleIdle();
        historyIndex = (TextView) findViewById(R.id.tape_id);
        gtLabel = (TextView) findViewById(R.id.tape_gt);
        memoryIndicator = (TextView) findViewById(R.id.tape_m);
        repLabel = (TextView) findViewById(R.id.tape_rep);
        crtLabel = (TextView) findViewById(R.id.tape_crt);
        operatorLabel = (TextView) findViewById(R.id.tape_operator);
        taxLabel = (TextView) findViewById(R.id.tape_tax);
        expressionLabel = (TextView) findViewById(R.id.expr_text);
        resultDisplay = (TextView) findViewById(R.id.display_text);
        // Taps on the display go to MultiClickListener, and long presses, set further down, go to
        // LongClickMenuListener.
        resultDisplay.setOnClickListener(new MultiClickListener(0, this));

        // Each key button, including 00 and the menu key, routes to onClick, so keyForId must know
        // every id registered here.
        findViewById(R.id.button0).setOnClickListener(this);
        findViewById(R.id.button1).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
        findViewById(R.id.button3).setOnClickListener(this);
        findViewById(R.id.button4).setOnClickListener(this);
        findViewById(R.id.button5).setOnClickListener(this);
        findViewById(R.id.button6).setOnClickListener(this);
        findViewById(R.id.button7).setOnClickListener(this);
        findViewById(R.id.button8).setOnClickListener(this);
        findViewById(R.id.button9).setOnClickListener(this);
        findViewById(R.id.buttonClearAll).setOnClickListener(this);
        findViewById(R.id.buttonDivide).setOnClickListener(this);
        findViewById(R.id.buttonMultiply).setOnClickListener(this);
        findViewById(R.id.buttonSubtract).setOnClickListener(this);
        findViewById(R.id.buttonAdd).setOnClickListener(this);
        findViewById(R.id.buttonEqual).setOnClickListener(this);
        findViewById(R.id.buttonDot).setOnClickListener(this);
        findViewById(R.id.button00).setOnClickListener(this);
        findViewById(R.id.buttonM_plus).setOnClickListener(this);
        findViewById(R.id.buttonM_minus).setOnClickListener(this);
        findViewById(R.id.buttonM_rc).setOnClickListener(this);
        findViewById(R.id.buttonCheckEnd).setOnClickListener(this);
        findViewById(R.id.buttonCheckStart).setOnClickListener(this);
        findViewById(R.id.buttonCorrect).setOnClickListener(this);
        findViewById(R.id.buttonAuto).setOnClickListener(this);
        findViewById(R.id.buttonMust).setOnClickListener(this);
        findViewById(R.id.buttonPercent).setOnClickListener(this);
        findViewById(R.id.buttonRoot).setOnClickListener(this);
        findViewById(R.id.button_tax_minus).setOnClickListener(this);
        findViewById(R.id.button_tax_plus).setOnClickListener(this);
        findViewById(R.id.buttonMu).setOnClickListener(this);
        findViewById(R.id.buttonGt).setOnClickListener(this);
        findViewById(R.id.buttonPlusMinus).setOnClickListener(this);

        // A zero-decimal formatter lets clearCalculator format the display now; onResume swaps in
        // the configured one.
        formatter = new NumberFormatter(0);
        clearCalculator();

        // Locks portrait only on configurations whose resources set portrait_only.
        if (getResources().getBoolean(R.bool.portrait_only))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LongClickMenuListener longClickMenuListener = new LongClickMenuListener(this);
        resultDisplay.setOnLongClickListener(longClickMenuListener);
        resultDisplay.setTextIsSelectable(false);
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.basic, menu);
        return true;
    }

    /**
     * Opens CalcMenu from the options menu. screenReturn is not set on this route, so the
     * following onResume counts a new opening.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_settings) {
            Intent appMenu = new Intent(this, CalcMenu.class);
            this.startActivity(appMenu);
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Cancels the idle timer while the screen is not in front; onResume starts it again.
     */
    @Override
    public final void onPause() {
        super.onPause();

        handler.removeCallbacks(idleRunnable);
    }

    /**
     * Applies settings each time the screen comes back: number format, tax defaults and labels,
     * layout direction, decimal key, theme colours, ad visibility, the opening counter and the
     * review prompt. The formatter and colours are rebuilt on every resume, so changes made in
     * CalcMenu take effect on return.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Without a saved format, use the Indian grouping format when the time zone is in
        // India, Bangladesh or Nepal but the locale belongs to another country.
        if (settingsPrefs.getString("format", null) == null
                && ((TimeZone.getDefault().getID().equals("Asia/Kolkata") || TimeZone.getDefault().getID().equals("Asia/Calcutta")) && !Locale.getDefault().getCountry().toUpperCase().equals("IN")
                || (TimeZone.getDefault().getID().equals("Asia/Dhaka") || TimeZone.getDefault().getID().equals("Asia/Dacca")) && !Locale.getDefault().getCountry().toUpperCase().equals("BD")
                || (TimeZone.getDefault().getID().equals("Asia/Kathmandu") || TimeZone.getDefault().getID().equals("Asia/Katmandu")) && !Locale.getDefault().getCountry().toUpperCase().equals("NP"))) {
            SharedPreferences.Editor editor = settingsPrefs.edit();
            editor.putString("format", "1");
            editor.commit();
        }

        // Additional check to set default tax rates for Indian users
        if (TimeZone.getDefault().getID().equals("Asia/Kolkata") ||
                TimeZone.getDefault().getID().equals("Asia/Calcutta") ||
                Locale.getDefault().getCountry().toUpperCase().equals("IN")) {

            // Rates 5, 12, 18 and 28 are written only when tax1 has no stored value.
            if (savedDataPrefs.getString("tax1", null) == null) {
                // Set default GST rates if not already set
                SharedPreferences.Editor editor = savedDataPrefs.edit();
                editor.putString("tax1", "5");
                editor.putString("tax2", "12");
                editor.putString("tax3", "18");
                editor.putString("tax4", "28");
                editor.commit();
            }
            // country "IN" switches the tax keys and popup to GST labels and the two-way split. It
            // is set again from the time zone or locale on every resume, after onCreate.
            country = "IN";
            ((Button) findViewById(R.id.button_tax_minus)).setText("−GST");
            ((Button) findViewById(R.id.button_tax_plus)).setText("+GST");
        }

        // decimal_place is kept as a string preference and parsed here, with 6 as the default.
        Integer decimalPlaces = Integer.parseInt(settingsPrefs.getString("decimal_place", "6"));
        // Format "0" follows the default locale, "1" uses en-IN grouping and "2" uses US; any
        // other value keeps the previous formatter.
        switch (settingsPrefs.getString("format", "0")) {
            case "0":
                formatter = new NumberFormatter(decimalPlaces);
                break;
            case "1":
                Locale indianLocale = new Locale("en", "in");
                formatter = new NumberFormatter(indianLocale, decimalPlaces);
                break;
            case "2":
                Locale americanLocale = Locale.US;
                formatter = new NumberFormatter(americanLocale, decimalPlaces);
                break;
        }
        // In right-to-left locales the layout is forced left-to-right when the mirror setting is
        // off.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && !settingsPrefs.getBoolean("mirror", true)) {
            findViewById(R.id.mainLayout).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Only format "0" takes the locale's decimal separator; the two fixed formats use '.'.
        switch (settingsPrefs.getString("format", "0")) {
            case "0":
                decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
                break;
            case "1":
            case "2":
                decimalSeparator = '.';
                break;
        }
        ((Button) findViewById(R.id.buttonDot)).setText(String.valueOf(decimalSeparator));

        // Theme preference code, turned into the index that picks the colours below
        String themeName = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE).getString("theme", "default");
        int theme;
        if (themeName != null) {
            switch (themeName.toLowerCase()) {
                case "blue":
                    theme = 3;
                    break;
                case "pink":
                    theme = 4;
                    break;
                case "green":
                    theme = 2;
                    break;
                case "white":
                    theme = 5;
                    break;
                default:
                    theme = 1;
                    break;
            }
        } else {
            theme = 1;
        }
        // Utils.ordinal gives the index tested in the colour choices below; indexes outside 1 to 4
        // take the last colour in each chain.
        int chosenTheme = Utils.ordinal(theme);

        getWindow().getDecorView().setBackgroundColor(chosenTheme == 1 ? 0xFFEEEEEE : (chosenTheme == 2 ? 0xFFEEEEEE : (chosenTheme == 3 ? 0xFFEEEEEE : (chosenTheme == 4 ? 0xFFFFFFFF : 0xFF555555))));
        resultDisplay.setBackgroundColor(0xFFD4E2E3);
        resultDisplay.setTextColor(0xDD000000);
        historyIndex.setBackgroundColor(0xFFD4E2E3);
        historyIndex.setTextColor(0xAA000000);
        gtLabel.setBackgroundColor(0xFFD4E2E3);
        gtLabel.setTextColor(0xAA000000);
        memoryIndicator.setBackgroundColor(0xFFD4E2E3);
        memoryIndicator.setTextColor(0xAA000000);
        repLabel.setBackgroundColor(0xFFD4E2E3);
        repLabel.setTextColor(0xAA000000);
        crtLabel.setBackgroundColor(0xFFD4E2E3);
        crtLabel.setTextColor(0xAA000000);
        operatorLabel.setBackgroundColor(0xFFD4E2E3);
        operatorLabel.setTextColor(0xAA000000);
        taxLabel.setBackgroundColor(0xFFD4E2E3);
        taxLabel.setTextColor(0xAA000000);
        expressionLabel.setBackgroundColor(0xFFD4E2E3);
        expressionLabel.setTextColor(0xAA000000);

        Button[] buttons = {
                (Button) findViewById(R.id.button0), (Button) findViewById(R.id.button1),
                (Button) findViewById(R.id.button2), (Button) findViewById(R.id.button3),
                (Button) findViewById(R.id.button4), (Button) findViewById(R.id.button5),
                (Button) findViewById(R.id.button6), (Button) findViewById(R.id.button7),
                (Button) findViewById(R.id.button8), (Button) findViewById(R.id.button9),
                (Button) findViewById(R.id.buttonClearAll), (Button) findViewById(R.id.buttonDivide),
                (Button) findViewById(R.id.buttonMultiply), (Button) findViewById(R.id.buttonSubtract),
                (Button) findViewById(R.id.buttonAdd), (Button) findViewById(R.id.buttonEqual),
                (Button) findViewById(R.id.buttonDot), (Button) findViewById(R.id.button00),
                (Button) findViewById(R.id.buttonM_plus), (Button) findViewById(R.id.buttonM_minus),
                (Button) findViewById(R.id.buttonM_rc), (Button) findViewById(R.id.buttonCorrect),
                (Button) findViewById(R.id.buttonMust), (Button) findViewById(R.id.buttonPercent),
                (Button) findViewById(R.id.buttonRoot), (Button) findViewById(R.id.button_tax_minus),
                (Button) findViewById(R.id.button_tax_plus), (Button) findViewById(R.id.buttonCheckEnd),
                (Button) findViewById(R.id.buttonCheckStart), (Button) findViewById(R.id.buttonAuto),
                (Button) findViewById(R.id.buttonGt), (Button) findViewById(R.id.buttonPlusMinus),
                (Button) findViewById(R.id.buttonMu)
        };
        // Colours fall into four groups: number keys, function keys, the two check keys, and
        // clear-all; the last two groups keep fixed colours in every theme.
        for (int buttonIdx = 0; buttonIdx < buttons.length; buttonIdx++) {
            Button currentButton = buttons[buttonIdx];
            switch (currentButton.getId()) {
                case R.id.button0:
                case R.id.button1:
                case R.id.button2:
                case R.id.button3:
                case R.id.button4:
                case R.id.button5:
                case R.id.button6:
                case R.id.button7:
                case R.id.button8:
                case R.id.button9:
                case R.id.button00:
                case R.id.buttonDot: {
                    currentButton.setBackgroundColor(chosenTheme == 1 ? 0xFF689F38 : (chosenTheme == 2 ? 0xFF0288D1 : (chosenTheme == 3 ? 0xFFE91E63 : (chosenTheme == 4 ? 0xFFFFFFFF : 0xDD999999))));
                    currentButton.setTextColor(chosenTheme == 1 ? 0xFFFFFFFF : (chosenTheme == 2 ? 0xFFFFFFFF : (chosenTheme == 3 ? 0xFFFFFFFF : (chosenTheme == 4 ? 0xFF555555 : 0xCCFFFFFF))));
                    break;
                }
                case R.id.buttonDivide:
                case R.id.buttonMultiply:
                case R.id.buttonAdd:
                case R.id.buttonSubtract:
                case R.id.buttonEqual:
                case R.id.buttonPercent:
                case R.id.buttonPlusMinus:
                case R.id.buttonRoot:
                case R.id.buttonMust:
                case R.id.buttonCorrect:
                case R.id.buttonAuto:
                case R.id.buttonGt:
                case R.id.buttonM_rc:
                case R.id.buttonM_minus:
                case R.id.buttonM_plus:
                case R.id.button_tax_minus:
                case R.id.button_tax_plus:
                case R.id.buttonMu: {
                    currentButton.setBackgroundColor(chosenTheme == 1 ? 0xFFEEEEEE : (chosenTheme == 2 ? 0xFFEEEEEE : (chosenTheme == 3 ? 0xFFEEEEEE : (chosenTheme == 4 ? 0xFFEEEEEE : 0xFF424242))));
                    currentButton.setTextColor(chosenTheme == 1 ? 0xFF689F38 : (chosenTheme == 2 ? 0xFF0288D1 : (chosenTheme == 3 ? 0xFFE91E63 : (chosenTheme == 4 ? 0xFF333333 : 0xCCFFFFFF))));
                    break;
                }
                case R.id.buttonCheckEnd:
                case R.id.buttonCheckStart: {
                    currentButton.setBackgroundColor(0xFF7A94AE);
                    currentButton.setTextColor(0xCCFFFFFF);
                    break;
                }
                case R.id.buttonClearAll: {
                    currentButton.setBackgroundColor(0xFFD7854F);
                    currentButton.setTextColor(0xCCFFFFFF);
                    break;
                }
            }
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Only openings that are not returns from settings or history are added to count_calcOp;
        // the return tag is cleared otherwise.
        if (screenReturn == null) {
            Log.e("screen", "empty");
            int calcOpCount = savedDataPrefs.getInt("count_calcOp", 0);
            SharedPreferences.Editor countEditor = savedDataPrefs.edit();
            countEditor.putInt("count_calcOp", 1 + calcOpCount);
            countEditor.commit();
            Log.e("screen count", String.valueOf(calcOpCount));
        } else {
            Log.e("screen resumed from", screenReturn);
            screenReturn = null;
        }
        // Ads are shown unless noad_until holds a time still in the future; hiding also drops
        // adView.
        if (savedDataPrefs.getLong("noad_until",
                0L) - System.currentTimeMillis() <= 0) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adView = null;
            adContainer.setVisibility(View.GONE);
        }

        scheduleIdle();

        // On the first resume the install time (or the current time, if that lookup fails) and a
        // count of 0 are stored. Later, while the count is below 4, a review is requested once (30
        // × count + 7) days have passed since that date: 7, 37, 67 and 97 days for counts 0 to 3.
        long reviewPrompt = savedDataPrefs.getLong("date_reviewPrompt", 0L);
        Integer revCount = savedDataPrefs.getInt("count_reviewPrompt", 0);
        if (reviewPrompt == 0L) {
            SharedPreferences.Editor sharedPrefsEditor = savedDataPrefs.edit();
            long installTime;
            try {
                installTime = getPackageManager().getPackageInfo(
                        "com.bribevan.citizencalculator", 0
                ).firstInstallTime;
            } catch (Exception e) {
                installTime = System.currentTimeMillis();
            }
            sharedPrefsEditor.putLong("date_reviewPrompt", installTime);
            sharedPrefsEditor.putInt("count_reviewPrompt", 0);
            sharedPrefsEditor.commit();
        } else if (!reviewShown && revCount < 4
                && System.currentTimeMillis() > reviewPrompt + ((revCount * 30) + 7) * 24 * 3600 * 1000L) {
            // Falls back to the activity when no application context is returned.
            Context appCon = getApplicationContext();
            if (appCon == null) {
                appCon = this;
            }
            Object[] objArr = new Object[1];
            ReviewServiceClient reviewClient = new ReviewServiceClient(appCon);
            ReviewManagerImpl reviewManager = new ReviewManagerImpl(reviewClient);
            objArr[0] = reviewClient.packageName;
            PlayCoreLogger logger = ReviewServiceClient.logger;
            logger.debug("requestInAppReview (%s)", objArr);
            ServiceConnectionManager service = reviewClient.connectionManager;
            TaskImpl reviewTask;
            // Without a connection manager the request cannot be sent, so a task already failed
            // with a ReviewException of code -1 is built. Otherwise the request is posted to the
            // service handler, and the completion source's task is used.
            if (service == null) {
                Object[] objArr2 = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e(
                            "PlayCore", PlayCoreLogger.format(
                                    logger.tag, "Play Store app is either not installed or not the official version", objArr2
                            )
                    );
                }
                HashMap errorMessages = ReviewErrorCodes.errorMessages;
                Integer errorCode = -1;
                String format = String.format(Locale.getDefault(),
                        "Review Error(%d): %s", -1,
                        !errorMessages.containsKey(errorCode) ? ""
                                : (String) errorMessages.get(errorCode)
                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                + (String) ReviewErrorCodes.constantNames.get(errorCode) + ")"
                );
                Status status = new Status(-1, format, null, null);
                ReviewException reviewError = new ReviewException(status);
                reviewTask = new TaskImpl();
                reviewTask.setException(reviewError);
            } else {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                ReviewRequestTask reviewRequest = new ReviewRequestTask(reviewClient, taskCompletionSource, taskCompletionSource);
                service.getHandler().post(new RemoteTaskRunner(service, taskCompletionSource, taskCompletionSource, reviewRequest));
                reviewTask = taskCompletionSource.task;
            }
            // Both paths complete through ReviewResultCallback, which receives the manager and the
            // current count.
            reviewTask.addOnCompleteListener(new ReviewResultCallback(this, reviewManager, revCount));
        }
    }

    /**
     * Any touch restarts the idle timer before normal handling.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        scheduleIdle();
        return super.onTouchEvent(event);
    }

    /**
     * Any user interaction also restarts the idle timer.
     */
    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        scheduleIdle();
    }

    /**
     * Opens HistoryViewer, which lists what saveHistoryEntry stored, and tags screenReturn so the
     * return is not counted as a new opening.
     */
    public void viewHistory(View view) {
        screenReturn = "history";
        Intent i = new Intent(this, HistoryViewer.class);
        startActivity(i);
    }
}
