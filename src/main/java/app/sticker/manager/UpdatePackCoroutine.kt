/*
 * Swaps the given pack into the view model's list by identifier, rebuilds the flattened sticker
 * items for every pack, and stores both through launchUI.
 */
package app.sticker.manager

import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel

class UpdatePackCoroutine(
private val viewModel: StickerManagerViewModel,
private val pack: StickerPack
) {
    suspend operator fun invoke() {
        val allPack = viewModel._stickerPacks.value ?: return
        // With no matching identifier the list stays the same but the items are still rebuilt, and
        // every match is replaced.
        val mUpdatedPacks = allPack.map { if (it.identifier == pack.identifier) pack else it }

        val mUpdatedItems = mUpdatedPacks
            .map { viewModel.toStickerItems(it) }
            .flatten()

        viewModel.launchUI {
            viewModel._stickerPacks.value = mUpdatedPacks
            viewModel.stickerPackItems.value = mUpdatedItems
        }
    }
}
