// Stand-in for the consent SDK's ConsentRequestParameters: nothing to set here.
package l2;

public class f_2 {
}
