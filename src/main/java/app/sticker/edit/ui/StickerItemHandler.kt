package app.sticker.edit.ui

import android.view.View
import app.edit.vo.StickerVO

class StickerItemHandler(private val owner: AddEmojiDialog) : (View, Int, StickerVO) -> Unit {
    /**
     * Only the sticker is used; the view and position are ignored.
     */
    override fun invoke(p1: View, p2: Int, p3: StickerVO) {
        owner.applyStickerFilter(p3)
    }
}
