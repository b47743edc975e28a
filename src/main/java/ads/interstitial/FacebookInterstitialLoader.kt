/*
 * Wraps a Facebook Audience Network interstitial in the BaseAd contract. load attaches the
 * listener from createAdRequestCallback to the ad's load config. The SDK then reports success or
 * failure through loadResultListener and the ad's closing through dismissListener. showAd displays
 * the ad only once the SDK reports it loaded, so it has an effect only after a successful load.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads.base.BaseAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.zenranor.id.sticker.data.remote.entities.AdConfig

class FacebookInterstitialLoader(adConfig: AdConfig, private val interstitialAd: InterstitialAd) : BaseAd(adConfig){
    override fun createAdRequestCallback(): Any? {
        return object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {}

            /**
             * An interstitial carries no reward, so closing it always reports true.
             */
            override fun onInterstitialDismissed(ad: Ad?) {
                dismissListener?.invoke(true)
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                loadResultListener?.invoke(false, adError)
            }

            override fun onAdLoaded(ad: Ad?) {
                loadResultListener?.invoke(true, null)
            }

            override fun onAdClicked(ad: Ad?) {}

            override fun onLoggingImpression(ad: Ad?) {}

        }
    }

    override fun load(context: Context) {
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(adRequestCallback as InterstitialAdListener?)
                .build()
        )
    }

    override fun showAd(activity: Activity) {
        if (interstitialAd.isAdLoaded){
            interstitialAd.show()
        }
    }
}
