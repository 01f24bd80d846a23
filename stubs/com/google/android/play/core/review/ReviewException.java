// Stand-in for Play Core's ReviewException: its message is the status message.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.Status;

/**
 * Lacks Play Core's getErrorCode.
 */
public class ReviewException extends Exception {
    public ReviewException(Status status) {
        super(status.statusMessage);
    }
}
