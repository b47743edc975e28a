/*
 * Deletes every loaded sticker pack, both its stored record and its files, then signals
 * messageEvent on the UI; nothing happens when no pack list is loaded.
 */
package app.sticker.manager

import com.zenranor.id.sticker.data.local.entities.deleteFiles
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel

suspend fun DeleteAllStickersAction(viewModel: StickerManagerViewModel) {
    viewModel.let{ vm ->
        vm._stickerPacks.value?.let { packs ->
            packs.forEach {
                vm.stickerPackDataHelper.deletePack(it)
                it.deleteFiles()
            }
            vm.launchUI {
                vm.messageEvent.value = Unit
            }
        }
    }
}
