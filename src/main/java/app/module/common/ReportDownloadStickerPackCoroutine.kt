/*
 * Logs a download_sticker_pack event with the pack's identifier and animated flag. The wrapper
 * class holds the view model and pack and forwards them when invoked.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

suspend fun ReportViewModel.reportDownloadStickerPackCoroutine(pack: StickerPack) {
    reportRepository.logEvent(
        "download_sticker_pack",
        Bundle().apply {
            putString("pack_identifier", pack.identifier)
            // Unlike the delete-pack event, this bundle has no pack_type entry.
            putString("is_animated_sticker_pack", pack.isAnimatedStickerPack.toString())
        }
    )
}

class ReportDownloadStickerPackCoroutine(private val viewModel: ReportViewModel, private val pack: StickerPack, completion: Continuation<Unit>? = null) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.reportDownloadStickerPackCoroutine(pack)
}
