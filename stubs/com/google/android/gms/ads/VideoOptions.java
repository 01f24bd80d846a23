// Stand-in for Mobile Ads' VideoOptions: only used as a field type.
package com.google.android.gms.ads;

public class VideoOptions {
}
