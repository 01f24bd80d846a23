// Stand-in for the consent SDK's request log: the times of the consent updates asked for, in requestTimes.
package com.google.android.gms.internal.consent_sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public class RequestLog {
    public final AtomicReference<Queue<Long>> requestTimes = new AtomicReference<>(new ConcurrentLinkedQueue<>());
}
