package app.di.hilt.fragmentbase

import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Gắn dữ liệu button, media, icon, ... vào view ad.
 * Sau đó set ad vào view.
 */
class NativeAdBinder(
    private val holder: StickerListAdapter.AdViewHolder,
    private val position: Int,
) : (NativeAd) -> Unit {
    override fun invoke(nativeAd: NativeAd) {
        // Bind only if the holder still shows this position; if it was recycled for another row
        // before the ad arrived, the ad would land in the wrong row.
        if (holder.layoutPosition == position) {
            val adBinding = holder.binding
            val adView = adBinding.nav
            adView.headlineView = adBinding.tvTitle // Add the headline to the ad view.
            adView.bodyView = adBinding.tvBody // Add the body to the ad view.
            adView.iconView = adBinding.icon // thêm ảnh icon
            // Centre-crop fills the media area and cuts off any overflow.
            adBinding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            adView.mediaView = adBinding.mediaView // Add the media view to the ad view.
            adView.callToActionView = adBinding.actionButton // thêm nút action
            // set ảnh icon
            if (nativeAd.icon != null) {
                // A missing icon clears whatever image the recycled view already holds.
                adBinding.icon.setImageDrawable(nativeAd.icon!!.drawable)
            } else {
                adBinding.icon.setImageDrawable(null)
            }
            // set tittle.
            nativeAd.headline.let {
                if (it.isNullOrBlank()) {
                    // A blank headline clears the text so a recycled view does not keep an old
                    // title.
                    adBinding.tvTitle.text = ""
                } else {
                    adBinding.tvTitle.text = nativeAd.headline
                }
            }
            // set body.
            nativeAd.body.let {
                if (it.isNullOrBlank()) {
                    adBinding.tvBody.text = ""
                } else {
                    adBinding.tvBody.text = nativeAd.body
                }
            }
            // set action.
            nativeAd.callToAction.let {
                if (it.isNullOrBlank()) {
                    // With no call to action the label is hidden, not left empty.
                    adBinding.tvAction.visibility = View.GONE
                } else {
                    adBinding.tvAction.visibility = View.VISIBLE
                    adBinding.tvAction.text = nativeAd.callToAction
                }
            }
            // Associate the NativeAdView with the native ad object.
            adView.setNativeAd(nativeAd)
        }
    }
}
