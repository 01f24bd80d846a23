// Stand-in for AndroidX IResultReceiver: the binder interface a ParcelableCallback is reached through.
package app.binder;

import android.os.IInterface;

public interface CallbackBinder extends IInterface {
}
