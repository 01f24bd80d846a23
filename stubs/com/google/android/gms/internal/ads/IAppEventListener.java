// Stand-in for Mobile Ads' IAppEventListener: the binder interface of an app-event listener.
package f1;

import android.os.IInterface;

public interface W_2 extends IInterface {
}
