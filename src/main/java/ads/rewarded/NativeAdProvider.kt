/*
 * Requests native ads through an AdLoader and keeps every ad it receives in nativeAds. load builds
 * the loader with this provider's loaded-ad callback, a NativeAdLoadListener for failures and
 * AdChoices at the top right. For native banners it adds a native_banner flag in the Facebook
 * adapter's extras, then asks for adCount ads or a single ad. Success is reported only for an ad
 * that arrives when the loader no longer reports loading.
 */
package ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.ads.base.BaseAd
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.zenranor.id.sticker.data.remote.entities.AdConfig

internal class NativeAdProvider(
    adConfig: AdConfig,
    private val unitId: String,
    private val adCount: Int,
    private val isNativeBanner: Boolean
) : BaseAd(adConfig) {

    private var adLoader: AdLoader? = null

    /**
     * Grows with each loaded ad and is never cleared in this class.
     */
    private val nativeAds: MutableList<NativeAd> = mutableListOf()

    override fun createAdRequestCallback(): Any? = object : NativeAd.OnNativeAdLoadedListener {
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            nativeAds.add(nativeAd)

            // report only once the loader exists and has finished loading
            if (adLoader?.isLoading != false) {
                // The check is true when adLoader is null or still loading; such arrivals are only
                // stored, for example the earlier ads of a three-ad load.
                return
            }

            loadResultListener?.invoke(true, nativeAd.responseInfo)
        }
    }

    override fun load(context: Context) {
        var builder = AdLoader.Builder(context, unitId)
            .forNativeAd(adRequestCallback as NativeAd.OnNativeAdLoadedListener)
            .withAdListener(NativeAdLoadListener(this))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )

        adLoader = builder.build()

        val adRequestBuilder = AdRequest.Builder()

        if (isNativeBanner) {
            adRequestBuilder.addNetworkExtrasBundle(
                FacebookAdapter::class.java,
                Bundle().apply { putBoolean("native_banner", true) }
            )
        }

        // An adCount of 0 or 1 takes the single-ad branch; an adCount of 3 calls loadAds with 3.
        if (adCount > 1) {
            adLoader?.loadAds(adRequestBuilder.build(), adCount)
        } else {
            adLoader?.loadAd(adRequestBuilder.build())
        }
    }

    override fun showAd(activity: Activity) {
    }

    /** The same ad as getNativeAd(), read as a property. */
    val nativeAd: NativeAd?
        @JvmName("nativeAd") get() = getNativeAd()

    fun getNativeAd(): NativeAd? {
        // Returns the earliest stored ad; later ads from a multi-ad load stay in the list.
        if (!nativeAds.isNullOrEmpty()) {
            return nativeAds.first()
        }

        return null
    }
}
