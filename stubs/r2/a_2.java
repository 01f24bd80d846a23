// Stand-in for Play Core's ReviewException: its message is the status message.
package r2;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
    public a_2(Status status) {
        super(status.statusMessage);
    }
}
