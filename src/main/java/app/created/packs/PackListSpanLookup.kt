package app.created.packs

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The spans 1 and 3 assume a grid of exactly three columns.
 */
class PackListSpanLookup(val fragment: CreatedPackListFragment) : GridLayoutManager.SpanSizeLookup() {
    // Item types 2 and 3 take one of three columns unless the list is refreshing; everything else spans the row.
    override fun getSpanSize(position: Int): Int =
        if (!fragment.binding.srl.isRefreshing && fragment.packListAdapter.getItemViewType(position) in setOf<Int>(
                2,
                3
            )
        ) 1
        else 3
}
