// Stand-in for Mobile Ads' settings service interface (remote); absent here, so MobileAdsManager.settingManager stays null.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface IMobileAdsSettingManager {
    void registerInitializationCallback(InitializationCallback callback) throws RemoteException;

    void setAdapterCreator(AdapterCreator creator) throws RemoteException;
}
