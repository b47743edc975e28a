/*
 * Forwards a holder click to the adapter's callback, adding the FilterVO at that position in its
 * current list.
 */
package app.sticker.edit.ui

import android.view.View

class FilterClickHandler(
    private val adapter: FilterAdapter
) : ((View, Int) -> Unit) {
    override fun invoke(view: View, position: Int) {
        adapter.callback.invoke(
            view,
            position,
            adapter.currentList[position]
        )
    }

}
