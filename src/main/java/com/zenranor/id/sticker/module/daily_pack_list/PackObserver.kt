/*
 * One class observes four LiveData of the free-pack list, chosen by kind, and returns early once
 * the fragment's binding is null. Each kind must observe the value type its cast expects, or a
 * ClassCastException follows.
 */
package com.zenranor.id.sticker.module.daily_pack_list

import androidx.lifecycle.Observer
import pack.model.PackItem

/**
 * Kind 0 shows the packs, 1 follows the loading state, 2 ends the refresh, 3 (a pack changed on
 * the pack screen) reloads the list.
 */
class PackObserver<T>(val fragment: DailyPackListFragment, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        val binding = fragment.binding ?: return
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> fragment.packAdapter.submitList(value as List<PackItem>)
            1 -> binding.swipeRefresh.isRefreshing = value as Boolean
            2 -> binding.swipeRefresh.isRefreshing = false
            3 -> fragment.viewModel.refresh(forceRefresh = true)
        }
    }
}
