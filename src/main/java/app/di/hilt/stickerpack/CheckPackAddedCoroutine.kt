/*
 * Updates the view model's current sticker pack with the result of isWhitelisted for its
 * identifier, then reloads it. Nothing happens when no pack is held.
 */
package app.di.hilt.stickerpack

import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import kotlin.coroutines.Continuation

class CheckPackAddedCoroutine(
    private val stickerPackViewModel: StickerPackViewModel,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() {
        var stickerPack = stickerPackViewModel.packState.value
        if (stickerPack != null) {
            val whiteListCheckResult: Boolean =
                stickerPackViewModel.checkPackAddedHelper.isWhitelisted(stickerPack.identifier)
            stickerPack = stickerPack.copy(isAdded = whiteListCheckResult)
            // The updated pack is stored before loadStickerPack is called, so the reload runs
            // after the new isAdded flag is in place.
            stickerPackViewModel.setStickerPack(stickerPack)
            stickerPackViewModel.loadStickerPack()
        }
    }
}
