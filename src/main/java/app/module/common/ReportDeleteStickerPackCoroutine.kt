/*
 * Logs a delete_sticker_pack event for a pack, recording its creation type, identifier and whether
 * it is animated. The wrapper class holds the view model and pack and forwards them when invoked.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

suspend fun ReportViewModel.reportDeleteStickerPackCoroutine(pack: StickerPack) {
    val bundle = Bundle().apply {
        // The creation type is sent as its value string, not its enum name.
        putString("pack_type", pack.createType.value)
        putString("pack_identifier", pack.identifier)
        // The animated flag is sent as a string, the same as in the other pack events.
        putString("is_animated_sticker_pack", pack.isAnimatedStickerPack.toString())
    }
    reportRepository.logEvent("delete_sticker_pack", bundle)
}

class ReportDeleteStickerPackCoroutine(private val viewModel: ReportViewModel, private val pack: StickerPack, completion: Continuation<Unit>? = null) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.reportDeleteStickerPackCoroutine(pack)
}
