/*
 * Publishes the given sticker pack to the view model's observers.
 */
package app.main.actions

import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.main.MainViewModel

internal fun MainViewModel.publishStickerPack(stickerPack: StickerPack) {
    mutableStickerPack.value = stickerPack
}
