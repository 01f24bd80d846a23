// Stand-in for the consent SDK's OnConsentInfoUpdateSuccessListener.
package com.google.android.ump;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
