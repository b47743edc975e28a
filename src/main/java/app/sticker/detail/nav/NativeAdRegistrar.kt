/*
 * Asks the ad view model for the sticker list native ad and hands a loaded ad to the adapter's
 * callback.
 */
package app.sticker.detail.nav

import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdRegistrar(
    private val owner: StickerDetailFragment
) : ((NativeAd) -> Unit) -> Unit {
    override fun invoke(initNative: (NativeAd) -> Unit) {
        owner.adViewModel.requestNativeAd(
            "sticker_list_native",
            NativeAdResultHandler(initNative)
        )
    }
}
