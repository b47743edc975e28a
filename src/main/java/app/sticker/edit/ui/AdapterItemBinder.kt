/*
 * Looks up the item at a row's position and hands view, position and item to the adapter's
 * callback.
 */
package app.sticker.edit.ui

import android.view.View

class AdapterItemBinder(private val adapter: DrawSizeAdapter) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val item = adapter.currentList[position]
        adapter.callback(view, position, item)
    }
}
