/*
 * Applies the filter of a tapped filter-list item through the owning dialog.
 */
package app.sticker.edit.ui

import android.view.View
import app.edit.vo.FilterVO

class FilterItemHandler(private val owner: AddEmojiDialog) : (View, Int, FilterVO) -> Unit {
    override fun invoke(view: View, position: Int, filter: FilterVO) {
        owner.applyFilter(filter)
    }
}
