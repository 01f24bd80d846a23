// Stand-in for Mobile Ads' executors: background threads.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdsExecutors {
    public static final Executor defaultExecutor = Executors.newSingleThreadExecutor();
    public static final Executor alternateExecutor = Executors.newSingleThreadExecutor();
}
