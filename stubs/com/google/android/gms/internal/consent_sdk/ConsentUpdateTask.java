// Stand-in for the consent SDK's consent-update task: the update always succeeds, with no form needed.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;

public class ConsentUpdateTask implements Runnable {
    public final ConsentSdkComponent component;
    public final OnConsentInfoUpdateSuccessListener success;

    public ConsentUpdateTask(ConsentSdkComponent component, Activity activity, ConsentRequestParameters parameters,
               OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        this.component = component;
        this.success = success;
    }

    // Runs on the main thread, since the consent executor posts there.
    @Override
    public void run() {
        component.consentInformationProvider.get().updated = true;
        success.onConsentInfoUpdateSuccess();
    }
}
