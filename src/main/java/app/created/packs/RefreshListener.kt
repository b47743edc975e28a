/*
 * A swipe-to-refresh gesture reloads the created packs through the fragment's view model.
 */
package app.created.packs

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(val fragment: CreatedPackListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.createdPackListViewModel.getCreatedPacks()
    }
}
