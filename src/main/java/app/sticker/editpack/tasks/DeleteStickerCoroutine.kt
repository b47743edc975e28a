package app.sticker.editpack.tasks

import kotlin.coroutines.Continuation
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Removes the sticker at [position] from the current pack of [viewModel] and saves it
 */
class DeleteStickerCoroutine(
        private val viewModel: EditStickerPackViewModel,
        /**
         * [position] sticker position
         */
        private val position: Int,
        completion: Continuation<Unit>? = null
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Nothing happens while no pack is loaded.
        viewModel.stickerPackData.value?.let { oldStickerPack ->
            val stickerList = oldStickerPack.stickers.filterIndexed { index, sticker -> index != position }
            // An out-of-range position removes nothing, but the pack is still saved with a new
            // updateTime.
            oldStickerPack.copy(stickers = stickerList.toMutableList(), updateTime = System.currentTimeMillis()).let { newStickerPack ->
                viewModel.saveStickerPack(newStickerPack)
                // Observers are notified through stickersChangedData after the save call.
                viewModel.launchUI { viewModel.stickersChangedData.postValue(Unit) }
            }
        }
    }
}
