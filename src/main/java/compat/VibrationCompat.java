/*
 * Returns a new predefined EFFECT_CLICK vibration effect on each call. It reads no state, and the
 * caller must check the running version before calling it.
 */
package compat;

import android.os.VibrationEffect;

/**
 * Keeps the API 29 call out of Basic, which also runs on older versions.
 */
public final class VibrationCompat {

    public static VibrationEffect clickEffect() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
