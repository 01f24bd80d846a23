/*
 * Callback that holds a RewardClickListener. Its e() override reaches through owner.fragment and
 * sets mRewardedAd to null. The a() and c() overrides are empty.
 */
package com.bribevan.citizencalculator;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdListener extends FullScreenContentCallback {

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
