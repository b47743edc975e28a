package app.sticker.manager

import app.sticker.model.StickerManagerVO
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel

suspend fun LoadStickerPacksAction(viewModel: StickerManagerViewModel) {
    viewModel.apply {
        val packs = stickerPackRepository.getStickerPacks()
        val items = ArrayList<StickerManagerVO>()
        // Items from all packs are flattened in repository order.
        packs.forEach {
            items.addAll(toStickerItems(it))
        }
        // Both values are set together on main, so observers see packs and items from the same
        // load.
        launchOnMain {
            _stickerPacks.value = packs
            stickerPackItems.value = items
        }
    }
}
