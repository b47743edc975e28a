/*
 * Pairs a locally stored sticker pack with its store status.
 */
package f.a.a.a.a.stickerpack.vo

import pack.model.PackItem
import com.zenranor.id.sticker.data.local.entities.StickerPack

data class LoadStickerPackVO(
    val stickerPack: StickerPack,
    val storeStatus: PackItem.PackStatus
)
