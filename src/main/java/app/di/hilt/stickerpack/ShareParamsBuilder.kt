/*
 * Stateless function object that fills a dynamic link's Android parameters with a fixed minimum
 * version and a fallback link built by AppUtils.buildLink from two fixed strings.
 */
package app.di.hilt.stickerpack

import android.net.Uri
import app.image.AppUtils
import com.google.firebase.dynamiclinks.DynamicLink

object ShareParamsBuilder : Function1<DynamicLink.AndroidParameters.Builder, Unit> {
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) {

        // amv: minimum Android app version
        builder.setMinimumVersion(20070000)

        // afl: Android fallback link
        val androidFallbackLink = Uri.parse(
            AppUtils.buildLink(
                "share_sticker_pack",
                "com.zenranor.id.sticker"
            )
        )
        builder.setFallbackUrl(androidFallbackLink)
    }
}
