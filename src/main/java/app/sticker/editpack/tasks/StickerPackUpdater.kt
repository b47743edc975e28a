package app.sticker.editpack.tasks

import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Helper for [EditStickerPackViewModel.updateStickerPack].
 *
 * Rebuilds the live-data holders from the given [StickerPack].
 */
class StickerPackUpdater(
    private val viewModel: EditStickerPackViewModel,
    private val stickerPack: StickerPack,
) {
    /** Posts the pack and its rebuilt sticker list on the UI side. */
    suspend fun update() {
        // The list comes from the given pack, not from stickerPackData.
        val stickerList = EditStickerPackViewModel.buildStickerList(viewModel, stickerPack)
        // The pack and its list are posted together in one UI block.
        viewModel.launchUI {
            viewModel.stickerPackData.setValue(stickerPack)
            viewModel.stickerListData.setValue(stickerList)
        }
    }
}
