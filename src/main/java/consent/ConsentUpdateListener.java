/*
 * On a successful consent-information update, creates a fresh ConsentHandler for the stored Basic
 * activity and calls handleConsent with null. Each success therefore triggers one handling pass.
 */
package consent;

import app.calc.ui.ConsentHandler;

import com.bribevan.citizencalculator.Basic;

import com.google.android.ump.OnConsentInfoUpdateSuccessListener;

/**
 * Hands a finished consent update to ConsentHandler, which starts the ads once they may be
 * requested. No consent form is shown, so there is no form error.
 */
public final class ConsentUpdateListener implements OnConsentInfoUpdateSuccessListener {
    public final Basic activity;

    public ConsentUpdateListener(Basic activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        new ConsentHandler(activity).handleConsent(null);
    }
}
