// Stand-in for Mobile Ads' IAppEventListener: the binder interface of an app-event listener.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface IAppEventListener extends IInterface {
}
