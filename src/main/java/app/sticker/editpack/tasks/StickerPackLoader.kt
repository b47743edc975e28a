package app.sticker.editpack.tasks

import kotlin.coroutines.Continuation
import app.logging.Logger
import f.a.a.a.a.stickerpack.vo.LoadStickerPackVO
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Helper for [EditStickerPackViewModel.loadStickerPack].
 *
 * Loads the full sticker list and status for a pack and posts the result
 * to the UI via the view model's data holders.
 */
class StickerPackLoader(
    private val viewModel: EditStickerPackViewModel,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    /**
     * Populates [viewModel.uiStateData], [viewModel.stickerPackData] and
     * [viewModel.stickerListData] for [viewModel.stickerPack].
     */
    override suspend fun invoke() {
        // Without a loaded pack, nothing is posted.
        val pack = viewModel.stickerPack ?: return
        // The list and status are built before switching to the UI side, so that block only posts
        // results.
        val stickerList = viewModel.buildStickerList(pack)
        val status = viewModel.stickerPackDataHelper.getStatus(pack)
        val loadStickerPackVO = LoadStickerPackVO(pack, status)
        // The UI state is posted before the pack and its sticker list.
        viewModel.launchUI {
            viewModel.uiStateData.setValue(loadStickerPackVO)
            viewModel.stickerPackData.setValue(pack)
            viewModel.stickerListData.setValue(stickerList)
            Logger.logError("loadStickerPack: $loadStickerPackVO")
        }
    }
}
