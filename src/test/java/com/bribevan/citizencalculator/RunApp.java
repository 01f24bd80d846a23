/*
 * Drives one app screen under Robolectric as a scriptable harness rather than a real test: run
 * builds the activity named by the screen property, clicks each listed view and drains the main
 * looper after every click so posted work, popups and dialogs settle before the next lookup. It
 * then prints the visible texts of the activity window, then of any showing popup and dialog, and
 * can render the window to a PNG. Popups and dialogs are printed separately because they live in
 * their own windows, outside the activity's decor view. print walks a view tree depth-first.
 */
package com.bribevan.citizencalculator;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: mvn -q test -Dtest=RunApp -Dscreen=Basic -Dpress=button1,buttonAdd -Dshot=app.png
 * opens the screen, clicks the views named in -Dpress in order, prints the texts on show and
 * writes a picture of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen", "Basic");
        // The screen value must be a simple class name in the app package; Class.forName throws if
        // no such class exists, and asSubclass throws ClassCastException if it is not an Activity.
        // setup() runs create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName("com.bribevan.citizencalculator." + screen).asSubclass(Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no press property the split yields one empty string, which the check below skips;
        // "button1,,buttonAdd" likewise skips the empty middle name.
        for (String name : System.getProperty("press", "").split(",")) {
            if (name.isEmpty()) continue;
            // An unknown name gives id 0, which matches no view, so the lookup falls through to
            // the popup and then to the exception.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = activity.findViewById(id);
            // A key that opens a popup puts later keys in the popup window, so they are searched
            // there when the activity has no view with that id.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (view == null && popup != null && popup.isShowing())
                view = popup.getContentView().findViewById(id);
            if (view == null)
                throw new IllegalArgumentException("no view " + name);
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + screen);
        print(decor);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("== popup");
            print(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        String shot = System.getProperty("shot");
        if (shot != null) {
            // Size comes from the decor view's last layout; Bitmap.createBitmap throws if either
            // side is 0.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // Real pixels are drawn only because the class runs in NATIVE graphics mode.
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View view) {
        // A hidden or gone view prunes its whole subtree, so texts inside it are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without a positive id print with an empty name, because getResourceEntryName
            // would throw for them.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(name + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
