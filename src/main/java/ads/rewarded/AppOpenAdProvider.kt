/*
 * Loads one Google Mobile Ads app-open ad in portrait orientation for the given unit id and shows
 * it on request. The load callback stores the ad and attaches an AppOpenDismissCallback so that a
 * dismissal reaches dismissListener. It reports success or failure, with the response info,
 * through loadResultListener. showAd does nothing until a load has succeeded.
 */
package ads.rewarded

import android.app.Activity
import android.content.Context
import app.ads.base.BaseAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.zenranor.id.sticker.data.remote.entities.AdConfig

internal class AppOpenAdProvider(adConfig: AdConfig, private val unitId: String) : BaseAd(adConfig) {

    /**
     * Null until onAdLoaded stores an ad; callers can read it, but only this class sets it.
     */
    var appOpenAd: AppOpenAd? = null
        private set

    override fun createAdRequestCallback(): Any? = object : AppOpenAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            loadResultListener?.invoke(false, loadAdError.responseInfo)
        }

        override fun onAdLoaded(appOpenAd: AppOpenAd) {
            this@AppOpenAdProvider.appOpenAd = appOpenAd
            appOpenAd.fullScreenContentCallback = AppOpenDismissCallback(this@AppOpenAdProvider)
            loadResultListener?.invoke(true, appOpenAd.responseInfo)
        }
    }

    override fun load(context: Context) {
        AppOpenAd.load(
            context,
            unitId,
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            adRequestCallback as AppOpenAdLoadCallback
        )
    }

    override fun showAd(activity: Activity) {
        appOpenAd?.show(activity)
    }
}
