// Stand-in for Meta Audience Network's rewarded video listener (audience-network-sdk is not served here).
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
