/*
 * Fills the native-ad request type with a body that never calls its callback.
 */
package com.zenranor.id.sticker.module.daily_pack_list

import com.google.android.gms.ads.nativead.NativeAd

/** The free-pack list holds pack rows only, so no native ad is requested for it. */
object NoNativeAdRequest : ((NativeAd) -> Unit) -> Unit {
    override fun invoke(callback: (NativeAd) -> Unit) {}
}
