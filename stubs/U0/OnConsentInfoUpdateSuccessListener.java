// Stand-in for the consent SDK's OnConsentInfoUpdateSuccessListener.
package U0;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
