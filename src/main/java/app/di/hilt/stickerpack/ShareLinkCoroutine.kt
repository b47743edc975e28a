/*
 * Builds a short Firebase dynamic link for the view model's current sticker pack and reports it
 * through eventState. The pack is fetched again from the remote list. A long link carrying its
 * identifier gets Android, iOS, analytics and social preview parameters and is then shortened
 * asynchronously. On success the link is paired with the first whitelisted package name found and
 * set on the UI; on failure an empty ProcessShortLinkVO is posted.
 */
package app.di.hilt.stickerpack

import android.net.Uri
import f.a.a.a.a.stickerpack.vo.ProcessShortLinkVO
import app.sticker.check.WhitelistChecker
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import kotlin.coroutines.Continuation

/**
 * Implements suspend () -> Unit, so callers run the whole flow by invoking the instance as a
 * suspending function.
 */
@Suppress("MagicNumber")
class ShareLinkCoroutine(private val viewModel: StickerPackViewModel, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        // If packState holds null, no link is built and no event is sent.
        viewModel.packState.value?.let { pack ->
            val packs = viewModel.stickerPackRepository.getRemoteStickerPacks(true)
            // The pack is looked up again by identifier in getRemoteStickerPacks(true); if it is absent,
            // nothing is posted either.
            packs.firstOrNull{pack.identifier == it.identifier}?.let { stickerPack ->
                FirebaseDynamicLinks.getInstance().createDynamicLink().apply {
                    setLink(Uri.parse("https://packs.example/?identifier=${stickerPack.identifier}"))
                    // Short links are generated under this domain prefix, while the long link
                    // above carries the identifier query.
                    setDomainUriPrefix("https://share.example")
                    // Open links with this app on Android
                    androidParameters(ShareParamsBuilder)
                    // Open links on iOS with the bundle id from remote config
                    iosParameters(
                        FirebaseRemoteConfig.getInstance().getString("ios_bundle_id"),
                        IosShareLinkBuilder(viewModel)
                    )
                    googleAnalyticsParameters(UtmSourceBuilder)
                    socialMetaTagParameters {
                        setTitle(stickerPack.name) // Override default title.
                        setDescription("Make your own stickers for whatsapp and iMessage")
                        setImageUrl(Uri.parse(stickerPack.trayImageUrl)) // Assign image to dynamic link object.
                    }
                }.buildShortDynamicLink().addOnSuccessListener { shortDynamicLink ->
                    val shortLink = shortDynamicLink.shortLink

                    // First whitelisted package the helper finds, or empty
                    val checkPackAddedHelper = viewModel.checkPackAddedHelper
                    val packageName = WhitelistChecker.whatsappPackages.firstOrNull {
                        checkPackAddedHelper.getPackageInfoOrNull(it) != null
                    } ?: ""

                    // A null shortLink sends no event at all, unlike the failure path, which posts
                    // an empty ProcessShortLinkVO.
                    shortLink?.let {
                        viewModel.launchUI {
                            viewModel.eventState.value = ProcessShortLinkVO(shortLink.toString(), packageName)
                        }
                    }

                }.addOnFailureListener {
                    // Uses postValue rather than launchUI; observers receive a default
                    // ProcessShortLinkVO with no link or package.
                    viewModel.eventState.postValue(ProcessShortLinkVO())
                }

            }
        }
    }
}
