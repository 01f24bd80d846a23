// Stand-in for Mobile Ads' OnUserEarnedRewardListener: called once when a rewarded ad grants its reward.
package Z0;

public interface OnUserEarnedRewardListener {
    void x(Object rewardItem);
}
