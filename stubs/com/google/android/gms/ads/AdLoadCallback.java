// Stand-in for Mobile Ads' AdLoadCallback: told when a full-screen ad loaded or failed.
package k1;

public abstract class b_2 {
    // The load failed.
    public void b(Z0.l_2 error) {
    }

    // The load succeeded with the given ad.
    public void d(Object ad) {
    }
}
