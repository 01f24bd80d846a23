// Stand-in for the consent SDK's component: one instance per application, holding the consent information and its executor.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class b_2 {
    private static b_2 instance;
    private final Context application;

    // Supplies the shared consent information.
    public final c3 h;
    public final E_2 c = new E_2();

    private b_2(Context application) {
        this.application = application;
        Z0_2 info = new Z0_2(this);
        h = () -> info;
    }

    public static synchronized b_2 p(Context context) {
        // A new application (a new process on a device, a new test under Robolectric) starts afresh.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }
}
