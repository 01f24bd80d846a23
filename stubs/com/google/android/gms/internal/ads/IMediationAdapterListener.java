// Stand-in for Mobile Ads' mediation adapter listener (a remote interface).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Yc {
    // The ad was closed.
    void d() throws RemoteException;

    // The ad was opened.
    void j() throws RemoteException;
}
