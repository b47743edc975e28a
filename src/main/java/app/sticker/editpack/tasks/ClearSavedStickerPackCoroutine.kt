package app.sticker.editpack.tasks

import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Resets the saved sticker pack of [viewModel]
 */
class ClearSavedStickerPackCoroutine(private val viewModel: EditStickerPackViewModel) {

    operator fun invoke() {
        // postValue allows a call off the main thread, and observers receive the null later.
        viewModel.savedPackData.postValue(null)
    }
}
