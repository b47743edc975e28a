package app.search.sticker.ui

import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.sticker.StickerViewModel

/**
 * Body of `StickerViewModel.updateStickerPack`: saves the [StickerPack]
 * through [StickerViewModel.stickerPackDataHelper] and then posts it to
 * [StickerViewModel.currentPack].
 */
internal class UpdateStickerPackCoroutine(
    private val viewModel: StickerViewModel,
    private val pack: StickerPack
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.stickerPackDataHelper.savePack(pack)
        // Posted only after updateStickerPack returns. If it throws, currentPack keeps its
        // previous value.
        viewModel.launchUI { viewModel.currentPack.value = pack }
    }
}
