/*
 * Passes the full-screen dismiss of a rewarded ad to the loader's dismissListener with the
 * loader's rewarded value; nothing runs when no listener is set.
 */
package ads.rewarded

import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Like the rewarded-interstitial close callback, and unlike the interstitial and app-open ones,
 * reports the owner's own rewarded value instead of a fixed true.
 */
internal class RewardedAdDismissCallback(private val owner: AdMobRewardedLoader) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        owner.apply { dismissListener?.invoke(rewarded) }
    }
}
