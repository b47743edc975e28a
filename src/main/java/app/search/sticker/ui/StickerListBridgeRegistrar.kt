package app.search.sticker.ui

import ads.rewarded.NativeAdProvider
import f.i.b.f.a.b0.b

/**
 * Requests the "sticker_list_native" ad from the fragment's ad view model
 * and hands the native ad to the callback only when the request succeeded
 * and resolved to a [NativeAdProvider] that has one.
 */
internal class StickerListBridgeRegistrar(
    private val holder: ParentStickerFragment
) : Function1<(b) -> Unit, Unit> {
    override fun invoke(callback: (b) -> Unit) {
        val fragment = holder.fragment
        val viewModel = fragment.getAdViewModel()
        viewModel.requestAd("sticker_list_native") {
            // On any other path the callback is not called and no error is passed on.
            if (!it.isSuccessful) return@requestAd
            val base = it.baseAd
            if (base is NativeAdProvider) {
                base.getNativeAd()?.let { nativeAd -> callback(nativeAd) }
            }
        }
    }
}
