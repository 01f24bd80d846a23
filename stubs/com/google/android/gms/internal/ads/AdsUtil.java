// Stand-in for Mobile Ads' util: starts an intent.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public class AdsUtil {
    public static void launchIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
