// Stand-in for Mobile Ads' initialisation callback, handed to the settings service.
package com.google.android.gms.internal.ads;

import f1.J0_2;

public class to {
    public to(J0_2 manager) {
    }
}
