// Stand-in for Play services' ConnectionCallbacks: nothing connects here, so it has no calls.
package z1;

public interface g {
}
