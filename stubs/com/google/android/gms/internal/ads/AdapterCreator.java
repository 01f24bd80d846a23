// Stand-in for Mobile Ads' adapter creator, handed to the settings service.
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
