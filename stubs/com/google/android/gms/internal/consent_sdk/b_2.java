// Stand-in for the consent SDK's component: one shared instance holding the consent information and its executor.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class b_2 {
    private static b_2 instance;

    // Supplies the shared consent information.
    public final c3 h;
    public final E_2 c = new E_2();

    private b_2() {
        Z0_2 info = new Z0_2(this);
        h = () -> info;
    }

    public static synchronized b_2 p(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
