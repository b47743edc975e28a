package app.sticker.editpack.tasks

import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Removes the sticker at [position] from the current pack of [viewModel] and saves it
 */
class DeleteStickerCoroutine(
        private val viewModel: EditStickerPackViewModel,
        /**
         * [position] sticker position
         */
        private val position: Int
) {
    operator fun invoke() {
        // Nothing happens while no pack is loaded.
        viewModel._stickerPack.value?.let { oldStickerPack ->
            val stickerList = oldStickerPack.stickers.filterIndexed { index, sticker -> index != position }
            // An out-of-range position removes nothing, but the pack is still saved with a new
            // updatedAt.
            oldStickerPack.copy(stickers = stickerList, updatedAt = System.currentTimeMillis()).let { newStickerPack ->
                viewModel.saveStickerPack(newStickerPack)
                // Observers are notified through stickersChangedData after the save call.
                viewModel.launchUI { viewModel.stickersChangedData.postValue(Unit) }
            }
        }
    }
}
