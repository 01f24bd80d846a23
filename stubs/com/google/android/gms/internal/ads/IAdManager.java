// Stand-in for Mobile Ads' ad manager interface (remote): takes the full-screen callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface IAdManager {
    void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException;
}
