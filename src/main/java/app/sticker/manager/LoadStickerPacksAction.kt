/*
 * Reads the sticker packs from the repository, flattens each into manager items with
 * toStickerItems, then publishes both packs and items on the UI.
 */
package app.sticker.manager

import app.sticker.model.StickerManagerVO
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel
import kotlin.coroutines.Continuation

class LoadStickerPacksAction(
    private val viewModel: StickerManagerViewModel,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.apply {
            val packs = stickerPackRepository.getStickersStickerPacks()
            val items = ArrayList<StickerManagerVO>()
            packs.forEach {
                items.addAll(toStickerItems(it))
            }
            // Both values are set in one UI block so observers get packs and items from the same
            // read.
            launchUI {
                _stickerPacks.value = packs
                stickerPackItems.value = items
            }
        }
    }
}
