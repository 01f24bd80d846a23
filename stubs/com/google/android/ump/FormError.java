// Stand-in for the consent SDK's FormError: an error code and message.
package com.google.android.ump;

public class FormError {
    /**
     * The SDK exposes these through getters.
     */
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
