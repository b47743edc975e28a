/*
 * Fills the iOS parameters of a dynamic link with three string values from Firebase Remote Config:
 * the App Store id, the minimum app version and a fallback URL. It is a plain function object, so
 * it can be passed wherever a builder lambda of this type is expected.
 */
package app.di.hilt.stickerpack

import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.dynamiclinks.DynamicLink
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import java.util.Objects

class IosShareLinkBuilder(private val viewModel: StickerPackViewModel) : Function1<DynamicLink.IosParameters.Builder, Unit> {
    override fun invoke(builder: DynamicLink.IosParameters.Builder) {
        // isi: iOS App Store id
        Objects.requireNonNull(viewModel.remoteConfigRepository.remoteConfigSource)
        // Each value comes from the FirebaseRemoteConfig singleton. The check before it only
        // throws NullPointerException, before anything is set, when the repository's source is
        // null.
        builder.setAppStoreId(FirebaseRemoteConfig.getInstance().getString("ios_share_link_app_store_id"))

        // imv: minimum iOS app version
        Objects.requireNonNull(viewModel.remoteConfigRepository.remoteConfigSource)
        builder.setMinimumVersion(FirebaseRemoteConfig.getInstance().getString("ios_share_link_min_version"))

        // ifl: iOS fallback link
        Objects.requireNonNull(viewModel.remoteConfigRepository.remoteConfigSource)
        val iosFallbackLink = Uri.parse(
            FirebaseRemoteConfig.getInstance().getString(
                "ios_share_link"
            )
        )
        builder.setFallbackUrl(iosFallbackLink)
    }
}
