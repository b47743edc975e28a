/*
 * Forwards a chosen draw size item from the list to the emoji dialog.
 */
package app.sticker.edit.ui

import android.view.View
import app.edit.vo.DrawSizeVO

/**
 * Serves as the list's three-argument click callback.
 */
class DrawSizeItemHandler(private val owner: AddEmojiDialog) : (View, Int, DrawSizeVO) -> Unit {
    /**
     * Only the draw size is used; the view and position are ignored.
     */
    override fun invoke(view: View, position: Int, drawSize: DrawSizeVO) {
        owner.applyDrawSize(drawSize)
    }
}
