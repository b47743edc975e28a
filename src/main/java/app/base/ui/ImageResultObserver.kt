package app.base.ui

import app.ads.base.LoadedAdResult
import ads.rewarded.NativeAdProvider
import com.zenranor.id.sticker.module.common.AdViewModel
import v0.r.y

class ImageResultObserver<T>(adViewModel: AdViewModel, private val owner: BaseBottomSheetFragment) : y<T> {
    override fun a(adResult: T) {
        // Assumes T is LoadedAdResult, since any other type throws ClassCastException. Only
        // NativeAdProvider ads are stored on the owner.
        val adObject = (adResult as LoadedAdResult).baseAd
        when (adObject) {
            is NativeAdProvider -> {
                owner.interstitialAd = adObject.nativeAd
                owner.interstitialAd?.let { owner.onInterstitialAdReady(owner.interstitialAd!!) }
            }
        }
    }
}
