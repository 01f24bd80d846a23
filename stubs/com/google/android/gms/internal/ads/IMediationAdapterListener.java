// Stand-in for Mobile Ads' mediation adapter listener (a remote interface).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface IMediationAdapterListener {
    // The ad was closed.
    void onAdClosed() throws RemoteException;

    // The ad was opened.
    void onAdOpened() throws RemoteException;
}
