/*
 * Callback that fills a square native-ad row once an ad arrives: it checks the row is still
 * current, registers the icon, headline and call-to-action views with the native ad view, fills
 * them from the ad and then attaches the ad.
 */
package app.module.common

import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.module.common.PackListAdapter

class SquareNativeAdBinder(
    val adapter: PackListAdapter,
    val holder: PackListAdapter.SquareNativeAdViewHolder,
    val position: Int
) : (NativeAd) -> Unit {

    override fun invoke(nativeAd: NativeAd) {
        // The ad can load after this holder was rebound to another row or the adapter was
        // destroyed, so a stale result is dropped.
        if (holder.layoutPosition != position || adapter.destroyed) {
            return
        }

        val binding = holder.binding
        binding.nav.iconView = binding.icon
        binding.nav.headlineView = binding.tvTitle
        binding.nav.callToActionView = binding.callToAction

        binding.icon.setImageDrawable(nativeAd.icon?.drawable)
        // A null or blank headline clears the title, so text left from an earlier bind does not
        // remain.
        if (nativeAd.headline.isNullOrBlank()) {
            binding.tvTitle.text = ""
        } else {
            binding.tvTitle.text = nativeAd.headline
        }

        // The asset views are assigned above, before the ad is attached to the view.
        binding.nav.setNativeAd(nativeAd)
    }
}
