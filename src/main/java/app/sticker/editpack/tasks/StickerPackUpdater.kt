package app.sticker.editpack.tasks

import kotlin.coroutines.Continuation
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Helper for [EditStickerPackViewModel.updateStickerPack].
 *
 * Saves the given [StickerPack] in Room and rebuilds the live-data holders from it.
 */
class StickerPackUpdater(
    private val viewModel: EditStickerPackViewModel,
    private val stickerPack: StickerPack,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    /** Posts the pack and its rebuilt sticker list on the UI side. */
    override suspend fun invoke() {
        viewModel.stickerPackDataHelper.savePack(stickerPack)
        // The list comes from the given pack, not from stickerPackData.
        val stickerList = viewModel.buildStickerList(stickerPack)
        // The pack and its list are posted together in one UI block.
        viewModel.launchUI {
            viewModel.stickerPackData.setValue(stickerPack)
            viewModel.stickerListData.setValue(stickerList)
        }
    }
}
