// Stand-in for Play services' OnConnectionFailedListener: nothing connects here, so it has no calls.
package z1;

public interface h_2 {
}
