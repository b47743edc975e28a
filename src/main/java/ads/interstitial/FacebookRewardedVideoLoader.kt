/*
 * Wraps a Facebook rewarded video in the BaseAd contract and uses the rewarded flag to track
 * whether the video played to its end. load clears the flag and starts loading with the listener.
 * The listener reports load results through loadResultListener and passes the flag to
 * dismissListener when the video closes.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads.base.BaseAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import com.zenranor.id.sticker.data.remote.entities.AdConfig

class FacebookRewardedVideoLoader(adConfig: AdConfig, private val rewardedVideoAd: RewardedVideoAd) : BaseAd(adConfig){

    /**
     * Set only by onRewardedVideoCompleted, cleared by each load, and read when the video closes.
     */
    var rewarded = false

    override fun createAdRequestCallback(): Any? {
        return object : RewardedVideoAdListener{

            override fun onAdClicked(ad: Ad?) {

            }

            override fun onError(ad: Ad?, adError: AdError?) {
                loadResultListener?.invoke(false, adError)
            }

            override fun onRewardedVideoClosed() {
                dismissListener?.invoke(rewarded)
            }

            override fun onRewardedVideoCompleted() {
                rewarded = true
            }

            override fun onAdLoaded(ad: Ad?) {
                loadResultListener?.invoke(true, null)
            }

            override fun onLoggingImpression(ad: Ad?) {}

        }
    }

    override fun load(context: Context) {
        // Reset before loading so a reward from an earlier showing is not reported for this one.
        rewarded = false
        rewardedVideoAd.loadAd(
            rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(adRequestCallback as RewardedVideoAdListener?)
                .build()
        )
    }

    override fun showAd(activity: Activity) {
        rewardedVideoAd.show()
    }
}
