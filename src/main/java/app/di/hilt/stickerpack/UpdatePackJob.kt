/*
 * Saves a pack, derives its sticker items, then posts both to the view model's pack and item state
 * in one UI block, so that observers see them change together.
 */
package app.di.hilt.stickerpack

import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel

class UpdatePackJob(
    private val viewModel: StickerPackViewModel,
    private val pack: StickerPack
) {
    suspend operator fun invoke() {
        viewModel.stickerPackDataHelper.savePack(pack)
        val stickerItems = viewModel.toStickerItems(pack)
        viewModel.launchUI {
            viewModel.packState.value = pack
            viewModel.stickerItemsState.value = stickerItems
        }
    }
}
