package app.sticker.edit.ui

import android.view.View

class AdapterItemBinder(private val adapter: DrawSizeAdapter) : (View, Int) -> Unit {
    override fun invoke(p1: View, p2: Int) {
        // The position must be a valid index into the adapter's current list.
        val item = adapter.currentList[p2]
        adapter.callback(p1, p2, item)
    }
}
