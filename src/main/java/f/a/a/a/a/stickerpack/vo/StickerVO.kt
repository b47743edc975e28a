/*
 * Wraps a single Sticker together with a view type for list display.
 */
package f.a.a.a.a.stickerpack.vo

import com.zenranor.id.sticker.data.local.entities.Sticker

data class StickerVO(val viewType: Int, val sticker: Sticker)
