/*
 * Logs a "preview_sticker_pack" event describing a sticker pack, with a suspend-function wrapper
 * that runs the same report.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

suspend inline fun ReportViewModel.reportPreviewStickerPack(pack: StickerPack) {
    reportRepository.logEvent(
        "preview_sticker_pack", Bundle().apply {
            putString("pack_type", pack.createType.value)
            putString("pack_identifier", pack.identifier)
            // The boolean is stored as the string "true" or "false", like the other parameters,
            // rather than as a bundle boolean.
            putString("is_animated_sticker_pack", pack.isAnimatedStickerPack.toString())
        }
    )
}

class ReportPreviewStickerPack(private val viewModel: ReportViewModel, private val pack: StickerPack, completion: Continuation<Unit>? = null) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.reportPreviewStickerPack(pack)
}
