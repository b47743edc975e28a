/*
 * Requests the sticker list native ad and passes the loaded NativeAd to a callback.
 */
package app.di.hilt.fragmentbase

import ads.rewarded.NativeAdProvider
import com.google.android.gms.ads.nativead.NativeAd

class LoadNativeAd(
    private val fragment: StickerListFragment
) : ((NativeAd) -> Unit) -> Unit {
    override fun invoke(callback: (NativeAd) -> Unit) {
        fragment.adViewModel.requestNativeAd("sticker_list_native") { result ->
            if (result.isSuccessful) {
                val nativeAd = result.baseAd
                // The callback is not invoked on a failed result, a non-native ad, or a null
                // nativeAd.
                if (nativeAd is NativeAdProvider) {
                    nativeAd.nativeAd?.let(callback)
                }
            }
        }
    }
}
