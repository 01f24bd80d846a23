package app.calc.ui;

/**
 * Callback for handling ad-loading response for interstitial ad variant.
 */
public final class InterstitialLoadCallback extends k1.b_2 {
    public final BasicTaskRunnable owner;

    public InterstitialLoadCallback(BasicTaskRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void b(Z0.l_2 error) {
        // A failed load leaves adView null, so mode 0 shows nothing and keeps equalsFlag set.
        owner.activity.adView = null;
    }

    @Override
    public final void d(Object adReceived) {
        k1.a_2 x = (k1.a_2) adReceived;
        owner.activity.adView = x;
    }
}
