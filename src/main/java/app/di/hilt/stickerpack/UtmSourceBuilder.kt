/*
 * Sets the analytics source of a dynamic link to the fixed share_sticker_pack name.
 */
package app.di.hilt.stickerpack

import com.google.firebase.dynamiclinks.DynamicLink

object UtmSourceBuilder : Function1<DynamicLink.GoogleAnalyticsParameters.Builder, Unit> {
    override fun invoke(builder: DynamicLink.GoogleAnalyticsParameters.Builder) {
        builder.setSource("share_sticker_pack")
    }
}
