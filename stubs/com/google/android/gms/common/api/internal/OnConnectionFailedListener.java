// Stand-in for Play services' OnConnectionFailedListener: nothing connects here, so it has no calls.
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
