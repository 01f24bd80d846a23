// Stand-in for Play services' ConnectionCallbacks: nothing connects here, so it has no calls.
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
