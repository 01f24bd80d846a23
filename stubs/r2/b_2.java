// Stand-in for Play Core's ReviewInfo.
package r2;

public abstract class b_2 {
}
