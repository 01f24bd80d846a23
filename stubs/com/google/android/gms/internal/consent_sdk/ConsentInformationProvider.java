// Stand-in for the consent SDK's provider of the consent information.
package com.google.android.gms.internal.consent_sdk;

public interface ConsentInformationProvider {
    ConsentInformationImpl get();
}
