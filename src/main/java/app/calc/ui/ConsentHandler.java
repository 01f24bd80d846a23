package app.calc.ui;

import android.util.Log;

import com.bribevan.citizencalculator.Basic;

/**
 * Logs consent errors and initializes the ads once ads may be requested.
 */
public final class ConsentHandler {
    public final Basic activity;

    public ConsentHandler(Basic activity) {
        this.activity = activity;
    }

    /**
     * A null formError means no error; ads start whenever consentInfo.a() is true, error or not.
     */
    public final void handleConsent(I0.b_2 formError) {
        if (formError != null) {
            Log.w("CONSENT TAG", formError.a + ": " + formError.b);
        }
        if (activity.consentInfo.a()) {
            activity.initAds();
        }
    }
}
