/*
 * Shows each posted list of search items in the adapter, and shows the empty-status view only when
 * that list is empty.
 */
package app.di.hilt.fragmentbase

import android.view.View
import androidx.lifecycle.Observer
import app.search.model.SearchVO

class ListObserver<T>(private val fragment: StickerListFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val list = value as List<SearchVO>
        fragment.adapter.submitList(list)
        // Requires binding to be set when a value arrives.
        fragment.binding!!.clEmptyStatus.visibility = if (list.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
