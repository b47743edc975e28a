/*
 * Follows the same flow as the rewarded-interstitial loader but for an AdMob RewardedAd. load
 * clears the reward flag and requests an ad for adUnitId. The load callback stores the ad,
 * attaches a RewardedAdDismissCallback given this loader, and reports the outcome to
 * loadResultListener with the ad's or the error's response info.
 */
package ads.rewarded

import android.app.Activity
import android.content.Context
import app.ads.base.BaseAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.zenranor.id.sticker.data.remote.entities.AdConfig

class AdMobRewardedLoader(adConfig: AdConfig, private val adUnitId: String) : BaseAd(adConfig){

    private var rewardedAd: RewardedAd? = null
    var rewarded = false

    override fun createAdRequestCallback(): Any? {
        return object : RewardedAdLoadCallback(){
            override fun onAdFailedToLoad(adError: LoadAdError) {
                loadResultListener?.invoke(false, adError.responseInfo)
            }

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                rewardedAd?.setFullScreenContentCallback(RewardedAdDismissCallback(this@AdMobRewardedLoader))
                loadResultListener?.invoke(true, ad.responseInfo)
            }
        }
    }

    override fun load(context: Context) {
        rewarded = false
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), adRequestCallback as RewardedAdLoadCallback)
    }

    override fun showAd(activity: Activity) {
        // The earned-reward listener sets the flag while the ad is on screen, and showAd does
        // nothing if no ad has loaded.
        rewardedAd?.show(activity, OnUserEarnedRewardListener {
            rewarded = true
        })
    }
}
