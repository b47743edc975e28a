/*
 * Downloads an online sticker pack to local storage while driving the view model's loading,
 * progress and result state. It builds a local copy whose tray and sticker images point at files
 * in the pack's sticker directory. It then passes both packs to the repository download, saves a
 * non-null result, clears loading and publishes the result, null included. Non-premium users wait
 * two extra seconds before the download and three after it.
 */
package app.di.hilt.stickerpack

import com.zenranor.id.sticker.data.local.entities.Sticker
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel
import kotlinx.coroutines.delay
import java.io.File
import kotlin.coroutines.Continuation

class DownloadOnlinePackJob(
    private val viewModel: DownloadStickerPackViewModel,
    private val pack: StickerPack,
    completion: Continuation<Unit>? = null
) : suspend () -> Unit {

    override suspend fun invoke() {

        viewModel.launchUI {
            viewModel.loading.value = true
        }

        if (!viewModel.inAppBillingManager.isPremium) {
            delay(2000)
        }
        // prepare the local files of the pack
        val stickerDirectory =
            viewModel.createStickerPackHelper.getStickerDirectory(pack.identifier)
        val stickerTray =
            File(stickerDirectory, "file.webp")
        // Files are named by list position, so the sticker at index 2 maps to file_2.webp, next to
        // the tray's file.webp.
        val stickers = pack.stickers.mapIndexed { i: Int, sticker: Sticker ->
            val file =
                File(stickerDirectory, "file_$i.webp")
            sticker.copy(
                imageFileName = file.name,
                imageUrl = file.absolutePath
            )
        }
        // The local copy keeps the remote version, as a collection with fresh timestamps.
        val localPack = pack.copy(
            trayImageFileName = stickerTray.name,
            trayImageUrl = stickerTray.absolutePath,
            stickers = stickers.toMutableList(),
            dataType = StickerPack.DataType.COLLECTION,
            createTime = System.currentTimeMillis(),
            updateTime = System.currentTimeMillis(),
        )

        val downloadedPack =
            viewModel.stickerPackRepository.downloadStickerPack(pack, localPack) {
                viewModel.launchUI {
                    viewModel.progress.value = it
                }
            }
        // A download that returns null is not saved, but the null is still published below.
        if (downloadedPack != null) {
            viewModel.stickerPackDataHelper.savePack(downloadedPack)
        }

        if (!viewModel.inAppBillingManager.isPremium) {
            delay(3000)
        }

        viewModel.launchUI {
            viewModel.loading.value = false
            viewModel.downloadedStickerPack.value = downloadedPack
        }
    }

}
