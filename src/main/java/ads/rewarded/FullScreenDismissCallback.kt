package ads.rewarded

import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenDismissCallback(private val owner: AdMobRewardedInterstitialLoader) : FullScreenContentCallback() {
    // Reports whether the user earned the reward once the ad is closed.
    override fun onAdDismissedFullScreenContent() {
        // Passes false when the ad is closed before the reward was earned.
        owner.dismissListener?.invoke(owner.rewarded)
    }
}
