/*
 * Loads and shows an AdMob rewarded interstitial for the BaseAd contract. load resets the reward
 * flag and requests an ad for adUnitId. On success the callback keeps the ad, attaches a
 * FullScreenDismissCallback that reports the flag to dismissListener on close, and passes the
 * response info to loadResultListener. showAd sets the flag when the user earns the reward, so the
 * value dismissListener sees depends on the reward arriving before dismissal.
 */
package ads.rewarded

import android.app.Activity
import android.content.Context
import app.ads.base.BaseAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.zenranor.id.sticker.data.remote.entities.AdConfig

class AdMobRewardedInterstitialLoader(adConfig: AdConfig, private val adUnitId: String) : BaseAd(adConfig){
    /**
     * Null until a load succeeds, and showAd does nothing while it is null.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    var rewarded = false

    override fun createAdRequestCallback(): Any? {
        return object : RewardedInterstitialAdLoadCallback(){
            override fun onAdFailedToLoad(adError: LoadAdError) {
                loadResultListener?.invoke(false, adError.responseInfo)
            }

            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                rewardedInterstitialAd = ad
                rewardedInterstitialAd?.setFullScreenContentCallback(FullScreenDismissCallback(this@AdMobRewardedInterstitialLoader))
                loadResultListener?.invoke(true, ad.responseInfo)

            }
        }
    }

    override fun load(context: Context) {
        rewarded = false
        val request = AdRequest.Builder().build()
        val loadCallback = adRequestCallback as RewardedInterstitialAdLoadCallback
        RewardedInterstitialAd.load(context, adUnitId, request, loadCallback)
    }

    override fun showAd(activity: Activity) {
        rewardedInterstitialAd?.show(activity, OnUserEarnedRewardListener {
            rewarded = true
        })
    }
}
