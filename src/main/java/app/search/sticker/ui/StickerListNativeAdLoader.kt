/*
 * Turns the search dialog's ad view model into a loader function that takes a native-ad callback,
 * so list code can ask for an ad without touching the view model.
 */
package app.search.sticker.ui

import ads.rewarded.NativeAdProvider
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Requests the "sticker_list_native" ad from the fragment's ad view model
 * and hands the native ad to the callback only when the request succeeded
 * and resolved to a [NativeAdProvider] that has one.
 */
internal class StickerListNativeAdLoader(
    private val holder: SearchStickerDialog
) : Function1<(NativeAd) -> Unit, Unit> {
    override fun invoke(callback: (NativeAd) -> Unit) {
        // Read from the dialog on every call, so the dialog's current view model is used.
        val viewModel = holder.adViewModel
        viewModel.requestAd("sticker_list_native") {
            // On any other path the callback is not called and no error is passed on.
            if (!it.isSuccessful) return@requestAd
            val base = it.baseAd
            if (base is NativeAdProvider) {
                // A provider with no native ad ends the request without calling the callback.
                base.getNativeAd()?.let { nativeAd -> callback(nativeAd) }
            }
        }
    }
}
