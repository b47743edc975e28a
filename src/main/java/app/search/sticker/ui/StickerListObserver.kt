package app.search.sticker.ui

import android.view.View
import androidx.lifecycle.Observer
import app.search.model.SearchVO

/**
 * Submits each emitted list to the result adapter and shows the empty
 * status instead of the list when it is empty.
 */
internal class StickerListObserver<T>(
    private val fragment: SearchStickerDialog
) : Observer<T> {
    override fun onChanged(t: T) {
        // An emission that is not a List throws ClassCastException here. Element types are not
        // checked.
        val list = t as List<SearchVO>
        fragment.resultAdapter.submitList(list)
        if (list.isEmpty()) {
            // binding!! throws once the view binding is gone, so emissions must only arrive while
            // the view exists.
            fragment.binding!!.tvEmpty.visibility = View.VISIBLE
            fragment.binding!!.rv.visibility = View.GONE
        } else {
            fragment.binding!!.tvEmpty.visibility = View.GONE
            fragment.binding!!.rv.visibility = View.VISIBLE
        }
    }
}
