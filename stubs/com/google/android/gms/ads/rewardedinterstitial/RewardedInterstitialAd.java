// Stand-in for Google Mobile Ads' rewarded interstitial (play-services-ads is not served here): loads at once; show() runs shown → reward earned → dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd extends FullScreenAdStandIn {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        // Always succeeds for any unit; the SDK may call onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedInterstitialAd()));
    }

    /** The user watches the ad to its end, earns the reward and closes it. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        runShow(() -> rewardListener.onUserEarnedReward(new RewardItem() {}));
    }
}
