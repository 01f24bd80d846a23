// Stand-in for the consent SDK's consent-update task: the update always succeeds, with no form needed.
package U0;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.b_2;

public class o_2 implements Runnable {
    public final b_2 component;
    public final OnConsentInfoUpdateSuccessListener success;

    public o_2(b_2 component, Activity activity, l2.f_2 parameters,
               OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        this.component = component;
        this.success = success;
    }

    // Runs on the main thread, since the consent executor posts there.
    @Override
    public void run() {
        component.h.b().updated = true;
        success.onConsentInfoUpdateSuccess();
    }
}
