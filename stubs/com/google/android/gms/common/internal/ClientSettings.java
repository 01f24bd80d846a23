// Stand-in for Play services' ClientSettings: nothing is read from it here.
package com.google.android.gms.common.internal;

public class ClientSettings {
}
