// Stand-in for Play Core's ReviewErrorCode tables: messages and constant names by error code.
package com.google.android.play.core.review.internal;

import java.util.HashMap;
import java.util.Map;

public class ReviewErrorCodes {
    public static final HashMap errorMessages = new HashMap();
    public static final Map constantNames = new HashMap();

    static {
        errorMessages.put(-1, "The Play Store app is either not installed or not the official version.");
        errorMessages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        errorMessages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        constantNames.put(-1, "PLAY_STORE_NOT_FOUND");
        constantNames.put(-2, "INVALID_REQUEST");
        constantNames.put(-100, "INTERNAL_ERROR");
    }
}
