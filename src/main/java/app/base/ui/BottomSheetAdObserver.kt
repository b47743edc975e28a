/*
 * Gives a native ad to the owning bottom sheet. The sheet's nativeAd is overwritten even when the
 * provider's ad is null, and in that case onAdLoaded is not called. Any other kind of ad leaves
 * the sheet unchanged.
 */
package app.base.ui

import app.ads.base.LoadedAdResult
import ads.rewarded.NativeAdProvider
import com.zenranor.id.sticker.module.common.AdViewModel
import androidx.lifecycle.Observer

class BottomSheetAdObserver<T>(adViewModel: AdViewModel, private val owner: BaseBottomSheetFragment) : Observer<T> {
    override fun onChanged(adResult: T) {
        // Assumes T is LoadedAdResult, since any other type throws ClassCastException. Only
        // NativeAdProvider ads are stored on the owner.
        val adObject = (adResult as LoadedAdResult).baseAd
        when (adObject) {
            is NativeAdProvider -> {
                owner.nativeAd = adObject.nativeAd
                owner.nativeAd?.let { owner.onAdLoaded(it) }
            }
        }
    }
}
