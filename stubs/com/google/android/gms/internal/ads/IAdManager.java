// Stand-in for Mobile Ads' ad manager interface (remote): takes the full-screen callback.
package f1;

import android.os.RemoteException;

public interface L {
    void N0(t_2 callback) throws RemoteException;
}
