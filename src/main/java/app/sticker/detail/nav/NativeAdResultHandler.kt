/*
 * Calls the callback only when loading succeeded, the ad is a NativeAdProvider and its nativeAd is
 * non-null.
 */
package app.sticker.detail.nav

import app.ads.base.LoadedAdResult
import ads.rewarded.NativeAdProvider
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdResultHandler(
    private val callback: (NativeAd) -> Unit,
) : (LoadedAdResult) -> Unit {

    override fun invoke(result: LoadedAdResult) {
        if (result.isSuccessful) {
            (result.baseAd as? NativeAdProvider)?.nativeAd?.let(callback)
        }
    }
}
