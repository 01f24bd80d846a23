/*
 * Receives a failed consent-information update and writes its error code and message to the
 * warning log under a fixed tag. It changes no state, so nothing else reacts to the failure.
 */
package callbacks;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentInfoUpdateFailureListener;

/**
 * Logs a failed consent update; ads then stay off until a later update succeeds.
 */
public final class ConsentFailureListener implements OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("CONSENT TAG", formError.errorCode + ": " + formError.message);
    }
}
