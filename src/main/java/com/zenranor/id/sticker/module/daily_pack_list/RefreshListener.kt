/*
 * Turns the swipe gesture on the free-pack list into a forced reload that bypasses the list
 * already held.
 */
package com.zenranor.id.sticker.module.daily_pack_list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(val fragment: DailyPackListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // A swipe reads the pack list again; the spinner is already showing.
        fragment.viewModel.refresh(forceRefresh = true)
    }
}
