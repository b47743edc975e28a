/*
 * Each list change launches a view-model job that republishes the list with the diff flag of every
 * ad item flipped.
 */
package app.created.packs

import androidx.lifecycle.Observer
import pack.model.PackItem

class ListChangeObserver(val fragment: CreatedPackListFragment) : Observer<List<PackItem>> {
    override fun onChanged(list: List<PackItem>) {
        fragment.createdPackListViewModel.launchDataLoad { fragment.createdPackListViewModel.notifyAdItemsChanged() }
    }
}
