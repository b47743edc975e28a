/*
 * Binds a loaded native ad into a pack-list ad row, acting as the callback that receives the
 * NativeAd. It drops the ad if the row has since moved to another position or the adapter is
 * destroyed. Otherwise it registers the asset views, fills icon, headline and body (clearing any
 * that are missing or blank), shows or hides the call to action, and attaches the ad.
 */
package app.module.common

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.module.common.PackListAdapter

class NativeAdBinder(
    private val adapter: PackListAdapter,
    private val holder: PackListAdapter.NativeAdViewHolder,
    private val position: Int
) : Function1<NativeAd, Unit> {
    override fun invoke(nativeAd: NativeAd) {
        // A different layoutPosition means the holder was recycled for another item while the ad
        // was loading.
        if (holder.layoutPosition != position || adapter.destroyed) {
            return
        }

        val binding = holder.binding
        val adView = binding.nav
        adView.iconView = binding.adIcon
        adView.headlineView = binding.tvTitle
        adView.bodyView = binding.tvBody
        adView.callToActionView = binding.adCallToAction

        if (nativeAd.icon != null) {
            binding.adIcon.setImageDrawable(nativeAd.icon!!.drawable)
        } else {
            binding.adIcon.setImageDrawable(null)
        }

        if (nativeAd.headline.isNullOrBlank()) {
            binding.tvTitle.text = ""
        } else {
            binding.tvTitle.text = nativeAd.headline
        }

        if (nativeAd.body.isNullOrBlank()) {
            binding.tvBody.text = ""
        } else {
            binding.tvBody.text = nativeAd.body
        }

        if (nativeAd.callToAction.isNullOrBlank()) {
            binding.tvAction.visibility = View.GONE
        } else {
            binding.tvAction.visibility = View.VISIBLE
            binding.tvAction.text = nativeAd.callToAction
        }

        // The ad is attached after the asset views are registered and filled.
        adView.setNativeAd(nativeAd)
    }
}
