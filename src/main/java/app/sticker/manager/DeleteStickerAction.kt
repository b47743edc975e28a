/*
 * Removes one sticker by rebuilding its pack without it, then saves the copy through
 * UpdatePackCoroutine and signals loadingEvent on the UI.
 */
package app.sticker.manager

import com.zenranor.id.sticker.data.local.entities.Sticker
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel
import app.sticker.model.StickerManagerVO
import kotlin.coroutines.Continuation

class DeleteStickerAction(
    private val viewModel: StickerManagerViewModel,
    private val item: StickerManagerVO,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val pack = item.stickerPack
        val stickersUpdated = ArrayList<Sticker>()
        for (sticker in pack.stickers){
            // Matching is by image file name, so every sticker with that name is dropped; in a
            // pack of three where one matches, two remain.
            if(item.sticker.imageFileName != sticker.imageFileName){
                stickersUpdated.add(sticker)
            }
        }
        // updateTime is set to the current epoch time in milliseconds.
        val updatedPack = pack.copy(stickers = stickersUpdated, updateTime = System.currentTimeMillis())
        viewModel.launchDataLoad {
            UpdatePackCoroutine(viewModel, updatedPack)()
        }
        viewModel.launchUI {
            viewModel.loadingEvent.value = Unit
        }
    }
}
