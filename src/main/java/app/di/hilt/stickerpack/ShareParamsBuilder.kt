package app.di.hilt.stickerpack

import android.net.Uri
import app.image.CoroutineUtils

/**
 * Android part of the share link. The fallback link is built from the share path and the package
 * name.
 */
object ShareParamsBuilder : Function1<f.i.d.k.a, Unit> {
    override fun invoke(builder: f.i.d.k.a) {

        // amv: minimum Android app version
        builder.a.putInt("amv", 20070000)

        // afl: Android fallback link
        val androidFallbackLink = Uri.parse(
            CoroutineUtils.buildLink(
                "share_sticker_pack",
                "com.zenranor.id.sticker"
            )
        )
        builder.a.putParcelable("afl", androidFallbackLink)
    }
}
