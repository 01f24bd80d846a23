// Stand-in for Play Core's remote task base: a request sent to the service.
package com.google.android.play.core.review.internal;

public abstract class RemoteTask {
    public abstract void execute();
}
