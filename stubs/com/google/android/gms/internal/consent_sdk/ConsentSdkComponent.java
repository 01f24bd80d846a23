// Stand-in for the consent SDK's component: one instance per application, holding the consent information and its executor.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class ConsentSdkComponent {
    private static ConsentSdkComponent instance;
    private final Context application;

    // Supplies the shared consent information.
    public final ConsentInformationProvider consentInformationProvider;
    public final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();

    private ConsentSdkComponent(Context application) {
        this.application = application;
        ConsentInformationImpl info = new ConsentInformationImpl(this);
        consentInformationProvider = () -> info;
    }

    public static synchronized ConsentSdkComponent getInstance(Context context) {
        // A new application (a new process on a device, a new test under Robolectric) starts afresh.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new ConsentSdkComponent(context.getApplicationContext());
        }
        return instance;
    }
}
