// Stand-in for the consent SDK's OnConsentInfoUpdateFailureListener.
package U0;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(I0.b_2 error);
}
