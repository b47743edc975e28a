/*
 * Passes the font from a tapped list item to the text dialog.
 */
package app.sticker.edit.ui

import android.view.View
import app.edit.vo.FontVO

class FontItemHandler(private val owner: AddTextDialog) : (View, Int, FontVO) -> Unit {
    /**
     * Only the font is used; the view and position are ignored.
     */
    override fun invoke(view: View, position: Int, font: FontVO) {
        owner.selectFont(font)
    }
}
