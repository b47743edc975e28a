package app.di.hilt.stickerpack

import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Objects

/**
 * All three iOS values come from remote config and are read on every call, so they change without
 * an app update.
 */
class IosShareLinkBuilder(private val holder: ShareLinkBuilder) : Function1<f.i.d.k.d, Unit> {
    override fun invoke(builder: f.i.d.k.d) {
        // isi: iOS App Store id
        Objects.requireNonNull(holder.owner.stickerPackViewModel.remoteConfigRepository.remoteConfigSource)
        builder.a.putString(
            "isi",
            FirebaseRemoteConfig.getInstance().getString("ios_share_link_app_store_id")
        )

        // imv: minimum iOS app version
        Objects.requireNonNull(holder.owner.stickerPackViewModel.remoteConfigRepository.remoteConfigSource)
        builder.a.putString(
            "imv",
            FirebaseRemoteConfig.getInstance().getString("ios_share_link_min_version")
        )

        // ifl: iOS fallback link
        Objects.requireNonNull(holder.owner.stickerPackViewModel.remoteConfigRepository.remoteConfigSource)
        val iosFallbackLink = Uri.parse(
            FirebaseRemoteConfig.getInstance().getString(
                "ios_share_link"
            )
        )
        builder.a.putParcelable("ifl", iosFallbackLink)
    }
}
