// Stand-in for an ads-SDK dialog helper: holds the context the share chooser starts from.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ShareDialogHelper {
    public Context context;
}
