// Stand-in for the AppSet library's features list: the one feature the AppSet service offers.
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.Feature;

public final class AppSetFeatures {
    public static final Feature[] ALL_FEATURES = {new Feature("app_set_id", 1)};
}
