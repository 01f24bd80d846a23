package callbacks;

import android.util.Log;

import I0.b_2;
import U0.OnConsentInfoUpdateFailureListener;

/**
 * Logs a failed consent update; ads then stay off until a later update succeeds.
 */
public final class ConsentFailureListener implements OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(b_2 formError) {
        Log.w("CONSENT TAG", formError.a + ": " + formError.b);
    }
}
