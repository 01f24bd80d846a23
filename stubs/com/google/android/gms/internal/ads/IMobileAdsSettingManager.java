// Stand-in for Mobile Ads' settings service interface (remote); absent here, so J0_2.i stays null.
package f1;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qc;
import com.google.android.gms.internal.ads.to;

public interface i0 {
    void D2(to callback) throws RemoteException;

    void C2(Qc creator) throws RemoteException;
}
