package com.bribevan.citizencalculator;

import Z0.v_2;

/**
 * Reaches the fragment through the owning RewardClickListener. Only e() has an effect; a() and c()
 * do nothing.
 */
public final class FullScreenAdListener extends v_2 {

    public final RewardClickListener owner;

    public FullScreenAdListener(RewardClickListener h) {
        owner = h;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void e() {
        // Invalidate reward ad
        owner.fragment.mRewardedAd = null;
    }

    @Override
    public final void c() {
    }

}
