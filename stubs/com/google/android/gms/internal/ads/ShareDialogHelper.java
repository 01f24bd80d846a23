// Stand-in for an ads-SDK dialog helper: holds the context the share chooser starts from.
package i1;

import android.content.Context;

public class g {
    public Context a;
}
