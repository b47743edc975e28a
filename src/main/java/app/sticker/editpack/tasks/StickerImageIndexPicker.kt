package app.sticker.editpack.tasks

import kotlin.coroutines.Continuation
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Helper for [EditStickerPackViewModel.pickStickerImage].
 *
 * Posts the accepted MIME types according to the pack type, targeting a
 * specific slot [index] in the sticker list.
 */
class StickerImageIndexPicker(
    private val viewModel: EditStickerPackViewModel,
    private val index: Int,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    /** Posts the MIME-type filter for the specific slot [index] on the UI side. */
    override suspend fun invoke() {
        val stickerPack = viewModel.stickerPackData.value ?: return
        // The index is not range-checked here and is taken as given.
        viewModel.selectedIndex = index
        viewModel.editMode = EditStickerPackViewModel.EditTarget.STICKER
        viewModel.launchUI {
            // For animated packs this slot accepts video, GIF and WebP, as when appending.
            viewModel.filePathsData.setValue(
                if (stickerPack.isAnimatedStickerPack)
                    arrayOf("video/*", "image/gif", "image/webp")
                else
                    arrayOf("image/png", "image/jpg", "image/jpeg", "image/webp")
            )
        }
    }
}
