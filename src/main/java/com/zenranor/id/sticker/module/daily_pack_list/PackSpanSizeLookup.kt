package com.zenranor.id.sticker.module.daily_pack_list

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The spans 1 and 3 assume a grid of exactly three columns.
 */
class PackSpanSizeLookup(val fragment: DailyPackListFragment) : GridLayoutManager.SpanSizeLookup() {
    // Item types 2 and 3 take one of three columns unless the list is refreshing; everything else spans the row.
    override fun getSpanSize(position: Int): Int =
        if (fragment.binding?.swipeRefresh?.isRefreshing == false &&
            fragment.packAdapter.getItemViewType(position) in setOf(2, 3)
        ) 1
        else 3
}
