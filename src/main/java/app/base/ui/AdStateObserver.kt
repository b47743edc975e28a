package app.base.ui

import androidx.lifecycle.Observer
import app.ads.base.LoadedAdResult
import ads.rewarded.NativeAdProvider
import com.zenranor.id.sticker.module.common.AdViewModel

class AdStateObserver(model: AdViewModel, private val dialog: BaseDialogFragment) :
    Observer<LoadedAdResult> {
    override fun onChanged(event: LoadedAdResult) {
        val ad = event.baseAd
        if (ad is NativeAdProvider) {
            dialog.interstitialAd = (ad as NativeAdProvider).getNativeAd()
            val adView = dialog.interstitialAd
            // The dialog field is set even when the provider returns null, but the callback fires
            // only for a non-null ad.
            if (adView != null) dialog.onInterstitialAdReady(adView)
        }
    }
}
