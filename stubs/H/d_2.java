// Stand-in for the consent SDK's ConsentDebugSettings.Builder: the app never attaches what it builds.
package H;

import android.content.Context;

import java.util.ArrayList;

public class d_2 {
    // Debug geography, and test device ids.
    public int a;
    public Object b = new ArrayList<String>();

    public d_2(Context context) {
    }

    // build: the result is unused, so there is nothing to build.
    public void b() {
    }
}
