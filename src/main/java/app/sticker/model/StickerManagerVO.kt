/*
 * Pairs one sticker with one sticker pack; equality and copy cover both values.
 */
package app.sticker.model

import com.zenranor.id.sticker.data.local.entities.Sticker
import com.zenranor.id.sticker.data.local.entities.StickerPack

data class StickerManagerVO(
    val stickerPack: StickerPack,
    val sticker: Sticker,
)
