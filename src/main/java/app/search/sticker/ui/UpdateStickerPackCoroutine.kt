package app.search.sticker.ui

import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import kotlin.coroutines.Continuation

/**
 * Saves the [StickerPack]
 * through [StickerViewModel.stickerPackDataHelper] and then posts it to
 * [StickerViewModel.currentPack].
 */
internal class UpdateStickerPackCoroutine(
    private val viewModel: StickerViewModel,
    private val pack: StickerPack
) : suspend () -> Unit {
    constructor(viewModel: StickerViewModel, pack: StickerPack, completion: Continuation<Unit>?) : this(viewModel, pack)

    suspend fun run() = invoke()

    override suspend fun invoke() {
        viewModel.stickerPackDataHelper.savePack(pack)
        // Posted only after savePack returns. If it throws, currentPack keeps its
        // previous value.
        viewModel.launchUI { viewModel.currentPack.value = pack }
    }
}
