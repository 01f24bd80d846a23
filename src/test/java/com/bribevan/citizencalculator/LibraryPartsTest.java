/*
 * Exercises library pieces directly, without Basic: the carousel snap scroller and orientation
 * helper, the parcelable ad types and binder callback, the multi-click end-icon listener and the
 * carousel layout-change listener. The list helper builds a 400 × 200 RecyclerView with padding
 * 10, 20, 30, 40 (left, top, right, bottom) and a forced layout direction. Every edge and centre
 * the assertions use follows from those numbers.
 */
package com.bribevan.citizencalculator;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdEventListenerParcel;
import app.ads.ParcelableBoolean;
import app.binder.ParcelableCallback;
import app.calc.carousel.CarouselLayoutChangeListener;
import app.calc.carousel.CarouselOrientationHelper;
import app.calc.carousel.CarouselSmoothScroller;
import app.calc.carousel.OrientationHelperBase;
import app.calc.ui.MultiClickListener;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.ScrollAction;
import recycler.Snapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The merged library parts that have rules of their own (nothing in the app starts them). */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private RecyclerView list(boolean rtl, CarouselLayoutManager manager) {
        // Overriding getLayoutDirection fixes the direction without changing the locale.
        RecyclerView list = new RecyclerView(context) {
            @Override
            public int getLayoutDirection() {
                return rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
            }
        };
        list.setPadding(10, 20, 30, 40);
        // Laying out at 400 × 200 sets the size the helpers measure from.
        list.layout(0, 0, 400, 200);
        list.setLayoutManager(manager);
        return list;
    }

    @Test
    public void snapScrollerCapsTimeAndFillsActionWithSnapDistances() {
        Snapper snapper = new Snapper();
        snapper.recyclerView = list(false, new CarouselLayoutManager());
        CarouselSmoothScroller scroller = new CarouselSmoothScroller(1, context, snapper);
        // 160 dpi: 100/160 ms a pixel, capped at 100 ms.
        assertEquals(63, scroller.timeForScrolling(100));
        assertEquals(100, scroller.timeForScrolling(1000));

        // Padded centre (10 + 360/2, 20 + 140/2) = (190, 90); a child centred at (10, 10).
        View child = new View(context);
        child.layout(0, 0, 20, 20);
        ScrollAction action = new ScrollAction();
        scroller.onTargetFound(child, action);
        // The distances move the child's centre onto the padded centre: 10 − 190 = −180 and 10 −
        // 90 = −80.
        assertEquals(-180, action.dx);
        assertEquals(-80, action.dy);
        // The duration starts from the capped 100 ms.
        assertEquals("ceil(100 / 0.3356)", 298, action.duration);
        assertNotNull(action.interpolator);
        assertTrue(action.changed);

        ScrollAction still = new ScrollAction();
        still.dx = 7;
        // Placed at 180 to 200 and 80 to 100, the child's centre is exactly (190, 90). Both
        // distances are then 0, so no time is computed and the earlier dx of 7 survives.
        child.layout(180, 80, 200, 100);
        scroller.onTargetFound(child, still);
        assertFalse("a zero duration leaves the action alone", still.changed);
        assertEquals(7, still.dx);
    }

    @Test
    public void orientationHelperMapsEdgesByMode() {
        CarouselLayoutManager manager = new CarouselLayoutManager();
        list(false, manager);
        CarouselOrientationHelper horizontal = new CarouselOrientationHelper(manager, 0);
        // For mode 0 the values come from the height 200, the left padding 10 and 400 − 30 = 370.
        assertArrayEquals(new int[] {200, 10, 370, 0, 0}, edges(horizontal));
        assertTrue(horizontal.isSelected());
        CarouselOrientationHelper vertical = new CarouselOrientationHelper(manager, 1);
        // For mode 1 they come from 200 − 40 = 160, the width 400 and the top padding 20.
        assertArrayEquals(new int[] {160, 0, 400, 0, 20}, edges(vertical));
        assertFalse(vertical.isSelected());
        CarouselLayoutManager rtlManager = new CarouselLayoutManager();
        list(true, rtlManager);
        // In right-to-left, mode 1 reports the full width 400 as the padded start.
        assertEquals(400, new CarouselOrientationHelper(rtlManager, 1).getPaddedStart());

        // hasFlag needs every bit of the mask: flags 1 lacks bit 2 of mask 3, while flags 7 covers
        // both bits.
        horizontal.flags = 1;
        assertFalse("every bit is needed", horizontal.hasFlag(3));
        horizontal.flags = 7;
        assertTrue(horizontal.hasFlag(3));
        assertEquals("ABCD", OrientationHelperBase.unpackChars(0x41424344));
    }

    private static int[] edges(OrientationHelperBase helper) {
        return new int[] {helper.getEnd(), helper.getStart(), helper.getPaddedEnd(),
                helper.getPaddedStart(), helper.getChildSize()};
    }

    @Test
    public void parcelsReadBackWhatTheyWrote() throws Exception {
        for (boolean enabled : new boolean[] {true, false}) {
            Parcel parcel = Parcel.obtain();
            new ParcelableBoolean(enabled).writeToParcel(parcel, 0);
            // Rewinding to position 0 makes reading start where writing began.
            parcel.setDataPosition(0);
            assertEquals(enabled, ParcelableBoolean.CREATOR.createFromParcel(parcel).enabled);
        }

        IBinder listener = new Binder();
        IBinder token = new Binder();
        Parcel parcel = Parcel.obtain();
        new AdEventListenerParcel(true, listener, token).writeToParcel(parcel, 0);
        // Two objects written back to back are read in order, which checks that each one consumes
        // exactly its own data, including the null listener and token.
        new AdEventListenerParcel(false, null, null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdEventListenerParcel full = AdEventListenerParcel.CREATOR.createFromParcel(parcel);
        assertTrue(full.showAds);
        // The listener comes back wrapped in an interface, and asBinder returns the same Binder
        // instance.
        assertSame(listener, full.listener.asBinder());
        assertSame(token, full.token);
        AdEventListenerParcel empty = AdEventListenerParcel.CREATOR.createFromParcel(parcel);
        assertFalse(empty.showAds);
        assertNull(empty.listener);
        assertNull(empty.token);

        int[] got = new int[1];
        ParcelableCallback callback = new ParcelableCallback() {
            @Override
            public void onCallback(int code, Bundle data) {
                got[0] = code + data.getInt("n");
            }
        };
        Parcel twice = Parcel.obtain();
        callback.writeToParcel(twice, 0);
        callback.writeToParcel(twice, 0);
        twice.setDataPosition(0);
        IBinder first = twice.readStrongBinder();
        // Writing the callback twice puts the same binder into the parcel both times.
        assertSame("one binder for every write", first, twice.readStrongBinder());
        Parcel data = Parcel.obtain();
        data.writeInt(40);
        Bundle bundle = new Bundle();
        bundle.putInt("n", 2);
        data.writeBundle(bundle);
        data.setDataPosition(0);
        // The transaction data is an int code followed by a Bundle. Calling the local binder
        // reaches onCallback with 40 and n = 2, so got becomes 42.
        assertTrue(first.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0));
        assertEquals(42, got[0]);
    }

    @Test
    public void multiClickClearsFieldAndTogglesMaskKeepingCursor() {
        ClearTextEndIconDelegate clear = new ClearTextEndIconDelegate();
        clear.editText = new EditText(context);
        clear.editText.setText("123");
        clear.iconVisible = true;
        // Mode 2 clears the text and hides the clear icon.
        new MultiClickListener(2, clear).onClick(clear.editText);
        assertEquals("", clear.editText.getText().toString());
        assertFalse(clear.iconVisible);

        PasswordToggleEndIconDelegate toggle = new PasswordToggleEndIconDelegate();
        toggle.editText = new EditText(context);
        toggle.editText.setText("secret");
        toggle.editText.setSelection(3);
        // Mode 4 toggles password masking. The cursor stays at 3 across both toggles, and checked
        // is false while masked and true while shown.
        MultiClickListener listener = new MultiClickListener(4, toggle);
        listener.onClick(toggle.editText);
        assertTrue(toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, toggle.editText.getSelectionEnd());
        assertFalse(toggle.checked);
        listener.onClick(toggle.editText);
        assertNull(toggle.editText.getTransformationMethod());
        assertEquals(3, toggle.editText.getSelectionEnd());
        assertTrue(toggle.checked);
    }

    @Test
    public void layoutChangeRelaysOutOnlyWhenSizeChanged() {
        int[] layouts = new int[1];
        CarouselLayoutManager manager = new CarouselLayoutManager() {
            @Override
            public void requestLayout() {
                layouts[0]++;
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        CarouselLayoutChangeListener listener = new CarouselLayoutChangeListener(manager);
        // Old and new bounds are both 100 × 50, only moved from (0, 0) to (10, 5), so no relayout
        // is requested.
        listener.onLayoutChange(view, 10, 5, 110, 55, 0, 0, 100, 50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a move keeps the size", 0, layouts[0]);
        // The height changes from 50 to 60, so a relayout is posted and runs only when the looper
        // idles.
        listener.onLayoutChange(view, 0, 0, 100, 60, 0, 0, 100, 50);
        assertEquals("posted, not run inside the layout pass", 0, layouts[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, layouts[0]);
    }
}
