// Stand-in for the consent SDK's ConsentRequestParameters: nothing to set here.
package com.google.android.ump;

public class ConsentRequestParameters {
}
