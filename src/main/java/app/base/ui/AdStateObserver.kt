/*
 * Reacts to each loaded-ad result: when the ad can supply a native ad, it stores that ad on the
 * dialog and notifies the dialog only if one was actually obtained.
 */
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
            dialog.nativeAd = ad.getNativeAd()
            val loadedAd = dialog.nativeAd
            if (loadedAd != null) dialog.onNativeAdReady(loadedAd)
        }
    }
}
