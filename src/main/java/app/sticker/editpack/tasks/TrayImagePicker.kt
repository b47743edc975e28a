package app.sticker.editpack.tasks

import kotlin.coroutines.Continuation
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Helper for [EditStickerPackViewModel.pickTrayImage].
 *
 * Sets the edit mode to [EditStickerPackViewModel.EditTarget.TRAY] and posts
 * an empty MIME-type filter on the UI side.
 */
class TrayImagePicker(
    private val viewModel: EditStickerPackViewModel,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    /** Switches edit mode to TRAY and posts the empty filter on the UI side. */
    override suspend fun invoke() {
        // Needs no loaded pack, unlike the sticker pickers.
        viewModel.editMode = EditStickerPackViewModel.EditTarget.TRAY
        // The filter array is always empty for tray images.
        viewModel.launchUI { viewModel.filePathsData.setValue(arrayOf()) }
    }
}
