/*
 * Removes the view model's current sticker pack through the data helper, deletes its files, then
 * sets it on removedPackState via launchUI.
 */
package app.di.hilt.stickerpack

import com.zenranor.id.sticker.data.local.entities.deleteFiles
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel

class DeleteStickerPackCoroutine(
    private val viewModel: StickerPackViewModel,
) {
    suspend fun execute() {
        // When packState holds null, nothing is deleted or published.
        viewModel.packState.value?.let {stickerPack ->
            viewModel.stickerPackDataHelper.deletePack(stickerPack)
            stickerPack.deleteFiles()

            viewModel.launchUI { viewModel.removedPackState.value = stickerPack }
        }
    }
}
