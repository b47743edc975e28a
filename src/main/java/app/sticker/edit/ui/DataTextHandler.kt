package app.sticker.edit.ui

import android.view.View
import app.edit.vo.FontVO

class DataTextHandler(private val owner: AddTextDialog) : (View, Int, FontVO) -> Unit {
    /**
     * Only the font is used; the view and position are ignored.
     */
    override fun invoke(p1: View, p2: Int, p3: FontVO) {
        owner.selectFont(p3)
    }
}
