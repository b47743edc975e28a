package app.sticker.editpack.tasks

import kotlin.coroutines.Continuation
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Helper for [EditStickerPackViewModel.pickStickerImage].
 *
 * Posts the accepted MIME types for a new sticker according to the pack
 * type (static PNG/JPEG/WebP vs. animated WebP/GIF/video).
 */
class StickerImagePicker(
    private val viewModel: EditStickerPackViewModel,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    /** Posts the MIME-type filter on the UI side; the new sticker goes after the last one. */
    override suspend fun invoke() {
        // If no pack has been posted yet, the index and edit mode stay unchanged.
        val stickerPack = viewModel.stickerPackData.value ?: return
        // The index equals the current count, so the new sticker goes after the last one. With 5
        // stickers it gets index 5.
        viewModel.selectedIndex = stickerPack.stickers.size
        viewModel.editMode = EditStickerPackViewModel.EditTarget.STICKER
        viewModel.launchUI {
            // Animated packs accept video, GIF or WebP.
            viewModel.filePathsData.setValue(
                if (stickerPack.isAnimatedStickerPack)
                    arrayOf("video/*", "image/gif", "image/webp")
                else
                    arrayOf("image/png", "image/jpg", "image/jpeg", "image/webp")
            )
        }
    }
}
