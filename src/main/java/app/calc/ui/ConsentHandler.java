package app.calc.ui;

import android.util.Log;

import com.bribevan.citizencalculator.Basic;
import com.google.android.ump.FormError;

/**
 * Logs consent errors and initializes the ads once ads may be requested.
 */
public final class ConsentHandler {
    public final Basic activity;

    public ConsentHandler(Basic activity) {
        this.activity = activity;
    }

    /**
     * A null formError means no error; ads start whenever consentInfo.canRequestAds() is true, error or not.
     */
    public final void handleConsent(FormError formError) {
        if (formError != null) {
            Log.w("CONSENT TAG", formError.errorCode + ": " + formError.message);
        }
        if (activity.consentInfo.canRequestAds()) {
            activity.initAds();
        }
    }
}
