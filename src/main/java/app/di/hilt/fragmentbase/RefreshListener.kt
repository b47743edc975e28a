/*
 * Restarts the search for the tab keyword when the user pulls to refresh.
 */
package app.di.hilt.fragmentbase

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(
    private val fragment: StickerListFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.searchByTabKeyword()
    }
}
