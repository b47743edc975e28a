/*
 * Copies the downloaded pack into createdStickerPack, and does nothing when no pack has been
 * downloaded yet.
 */
package app.di.hilt.stickerpack

import com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel
import kotlin.coroutines.Continuation

class PublishPackWithRewardAd(
    private val viewModel: DownloadStickerPackViewModel,
    completion: Continuation<Unit>? = null
) : suspend () -> Unit {

    override suspend fun invoke() {
        val pack = viewModel.downloadedStickerPack.value ?: return
        viewModel.createdStickerPack.value = pack
    }

}
