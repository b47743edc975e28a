/*
 * Each list update goes to the adapter, and the empty-status view is shown only when the list has
 * no items.
 */
package app.created.packs

import android.view.View
import androidx.lifecycle.Observer
import pack.model.PackItem

class ListEmptyObserver(val fragment: CreatedPackListFragment) : Observer<List<PackItem>> {
    override fun onChanged(packItems: List<PackItem>) {
        fragment.packListAdapter.submitList(packItems)
        fragment.binding.clEmptyStatus.visibility = if (packItems.isEmpty()) View.VISIBLE else View.GONE
    }
}
