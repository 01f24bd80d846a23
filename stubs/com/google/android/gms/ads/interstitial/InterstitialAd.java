// Stand-in for Mobile Ads' InterstitialAd: loading always succeeds with an nc ad.
package k1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.nc;

public abstract class a_2 {
    // Answers the load callback on the main thread, as the real load does.
    public static void a(Context context, String adUnitId, Z0.g request, b_2 callback) {
        nc ad = new nc();
        new Handler(Looper.getMainLooper()).post(() -> callback.d(ad));
    }

    // Shows the ad.
    public abstract void b(Activity activity);
}
