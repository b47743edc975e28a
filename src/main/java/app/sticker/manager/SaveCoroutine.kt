/*
 * Saves each pack the view model holds, in list order, through its data helper, then signals
 * navigation via launchUI. If there is no pack list, nothing is saved and no signal is sent.
 */
package app.sticker.manager

import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel
import kotlin.coroutines.Continuation

class SaveCoroutine(
    private val viewModel: StickerManagerViewModel,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val allPack = viewModel._stickerPacks.value ?: return
        for (pack in allPack) {
            viewModel.stickerPackDataHelper.savePack(pack)
        }
        viewModel.launchUI { viewModel.navigateEvent.value = Unit }
    }
}
