package app.sticker.edit.ui

import android.view.View
import app.edit.vo.DrawSizeVO

class StickerItemHandler(private val owner: AddEmojiDialog) : (View, Int, DrawSizeVO) -> Unit {
    /**
     * Only the draw size is used; the view and position are ignored.
     */
    override fun invoke(p1: View, p2: Int, p3: DrawSizeVO) {
        owner.applyDrawSize(p3)
    }
}
