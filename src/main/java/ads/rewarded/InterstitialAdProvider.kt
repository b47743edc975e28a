/*
 * Loads one Google Mobile Ads interstitial for the given unit id and shows it on request. The load
 * callback keeps the ad and hooks an InterstitialDismissCallback so that dismissal reaches
 * dismissListener. It reports success or failure, with the response info, through
 * loadResultListener. showAd stays a no-op while nothing has loaded.
 */
package ads.rewarded

import android.app.Activity
import android.content.Context
import app.ads.base.BaseAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zenranor.id.sticker.data.remote.entities.AdConfig

internal class InterstitialAdProvider(adConfig: AdConfig, private val unitId: String) : BaseAd(adConfig) {

    /**
     * Stays null after a failed load, so a later show call does nothing.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun createAdRequestCallback(): Any? = object : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            loadResultListener?.invoke(false, loadAdError.responseInfo)
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            this@InterstitialAdProvider.interstitialAd = interstitialAd
            interstitialAd.fullScreenContentCallback = InterstitialDismissCallback(this@InterstitialAdProvider)
            loadResultListener?.invoke(true, interstitialAd.responseInfo)
        }
    }

    override fun load(context: Context) {
        InterstitialAd.load(
            context,
            unitId,
            AdRequest.Builder().build(),
            adRequestCallback as InterstitialAdLoadCallback
        )
    }

    override fun showAd(activity: Activity) {
        interstitialAd?.show(activity)
    }
}
