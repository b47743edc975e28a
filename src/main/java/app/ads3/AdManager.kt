/*
 * Builds and loads banner ads and fills native ad views. For banners, createAdView makes an AdView
 * sized to a width and capped by the screen height, then loadAd sends a request on it; both do
 * nothing when adConfig.hasUnitID(0) is false. For native ads, inflateNativeAd gives a binding,
 * and bindNativeAd wires its views to the NativeAdView, fills or hides each asset, registers the
 * ad and can swap it into a container. The companion keeps no state between calls.
 */
package app.ads3

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import app.ui.binding.NativeAdBannerBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.remote.entities.AdConfig
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

class AdManager {

    companion object AdHelper {

        /**
         * Sends a default AdRequest; the view must already carry its size and unit ID, as
         * createAdView sets them.
         */
        fun loadAd(adView: AdView, adConfig: AdConfig) {
            if (!adConfig.hasUnitID(0)) {
                return
            }
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }

        /**
         * width is in pixels: -1 takes the container's width, and 0 from either source falls back
         * to the screen width. Returns null when hasUnitID(0) is false.
         */
        fun createAdView(context: Context, adContainer: View, adConfig: AdConfig, width: Float): AdView? {
            if (!adConfig.hasUnitID(0)) {
                return null
            }
            val adView = AdView(context)
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adViewWidth = width
            if (adViewWidth == -1f) {
                adViewWidth = adContainer.width.toFloat()
            }

            if (adViewWidth == 0f) {
                adViewWidth = outMetrics.widthPixels.toFloat()
            }

            // Pixels to dp: 1080 px at density 2.75 gives 392.
            val adWidth = (adViewWidth / density).toInt()
            val resources = (context.applicationContext ?: context).resources
            // Screen height in dp, or -1 when resources, metrics or configuration are missing.
            val totalHeight: Int = if (resources != null) {
                val displayMetrics = resources.displayMetrics
                if (displayMetrics != null) {
                    val configuration = resources.configuration
                    if (configuration != null) {
                        val orientation = configuration.orientation
                        // Always true: the current orientation is used, so the screen height is taken
                        if (orientation == orientation) {
                            Math.round(displayMetrics.heightPixels / displayMetrics.density)
                        } else {
                            Math.round(displayMetrics.widthPixels / displayMetrics.density)
                        }
                    } else {
                        -1
                    }
                } else {
                    -1
                }
            } else {
                -1
            }

            val adSize: AdSize
            if (totalHeight == -1) {
                // No screen size available, use the invalid size.
                adSize = AdSize.INVALID
            } else {
                // The height may be at most 15% of the screen and never over 90 dp: an 800 dp
                // screen gives min(90, 120) = 90.
                val flexibleHeightUpperLimit = Math.min(90, Math.round(totalHeight * 0.15f))
                // Scales the standard banner heights by width; a 392 dp width falls to the last
                // case, round(392 / 320 * 50) = 61.
                val updatedPortraitHeight = when {
                    adWidth > 655 -> Math.round(adWidth / 728f * 90f)
                    adWidth > 632 -> 81
                    adWidth > 526 -> Math.round(adWidth / 468f * 60f)
                    adWidth > 432 -> 68
                    else -> Math.round(adWidth / 320f * 50f)
                }
                // The 50 dp floor wins over the cap: a 300 dp screen caps at 45, yet the height
                // stays 50. With 392 dp and the 90 cap the result is 61.
                val resizedHeight = Math.max(
                    Math.min(updatedPortraitHeight, flexibleHeightUpperLimit),
                    50
                )
                adSize = AdSize(adWidth, resizedHeight)
            }

            // Size and unit ID are set before any load, as the Mobile Ads SDK requires.
            adView.setAdSize(adSize)
            adView.setAdUnitId(adConfig.getAdUnitID(0))
            return adView
        }


        fun inflateNativeAd(parent: ViewGroup): NativeAdBannerBinding {
            // Inflated with no root and not attached, so the parent only supplies the context and
            // the layout's root params are dropped; bindNativeAd adds the view to a container.
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(
                R.layout.view_native_ad,
                null, false
            )
            return NativeAdBannerBinding.bind(view)
        }

        fun bindNativeAd(
            container: ViewGroup,
            viewNativeAdBinding: NativeAdBannerBinding,
            ad: NativeAd,
            clearContainer: Boolean,
        ) {
            // Asset views are assigned before setNativeAd so the SDK registers them with the ad.
            val nativeAdView: NativeAdView = viewNativeAdBinding.adContainer
            // Set other ad assets.
            nativeAdView.iconView = viewNativeAdBinding.iconImage
            nativeAdView.headlineView = viewNativeAdBinding.titleText
            nativeAdView.bodyView = viewNativeAdBinding.bodyText
            viewNativeAdBinding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            nativeAdView.mediaView = viewNativeAdBinding.mediaView
            nativeAdView.callToActionView = viewNativeAdBinding.actionButton

            // A missing or blank asset hides its view with GONE so the layout closes the gap.
            if (ad.headline.isNullOrBlank()) {
                viewNativeAdBinding.titleText.visibility = View.GONE
            } else {
                viewNativeAdBinding.titleText.text = ad.headline
            }

            if (ad.body.isNullOrBlank()) {
                viewNativeAdBinding.bodyText.visibility = View.GONE
            } else {
                viewNativeAdBinding.bodyText.text = ad.body
            }

            if (ad.icon == null) {
                viewNativeAdBinding.iconImage.visibility = View.GONE
            } else {
                viewNativeAdBinding.iconImage.setImageDrawable(ad.icon!!.drawable)
            }

            if (ad.callToAction.isNullOrBlank()) {
                viewNativeAdBinding.actionButton.visibility = View.GONE
            } else {
                viewNativeAdBinding.actionButton.text = ad.callToAction
            }

            // Register the native ad object with its view.
            nativeAdView.setNativeAd(ad)

            // When false, nothing is added: the ad view shows only if it is already in a layout.
            if (clearContainer) {
                container.removeAllViews()
                container.addView(viewNativeAdBinding.adView)
            }
        }
    }

}
