// Stand-in for Mobile Ads' VideoOptions: only used as a field type.
package Z0;

public class u_2 {
}
