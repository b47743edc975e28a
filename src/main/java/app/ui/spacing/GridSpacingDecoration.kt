/*
 * Sets the offsets around each item of a RecyclerView laid out by a GridLayoutManager, giving
 * every item bottom spacing and the first span group top spacing as well. Items whose view type is
 * listed in skippedItemViewTypes get bottom spacing only. Horizontal spacing is split using each
 * item's span index and size, and reverse chooses whether the outer edges also get full spacing.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration @JvmOverloads constructor(
    val spacing: Int,
    val reverse: Boolean = true,
    val skippedItemViewTypes: List<Int> = emptyList()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPos = parent.getChildAdapterPosition(view)
        if (adapterPos < 0) return

        val isSkipped = skippedItemViewTypes.contains(parent.adapter!!.getItemViewType(adapterPos))
        if (isSkipped) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = spacing

            return
        }

        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanSizeLookup = layoutManager.spanSizeLookup
        val spanCount = layoutManager.spanCount
        val spanSize = spanSizeLookup.getSpanSize(adapterPos)
        val spanIndex = spanSizeLookup.getSpanIndex(adapterPos, spanCount)
        val groupIndex = spanSizeLookup.getSpanGroupIndex(adapterPos, spanCount)

        // Split the horizontal spacing between neighbouring columns by span index and size
        if (reverse) {
            // With spacing 12 and 3 spans, the columns get left/right 12/4, 8/8 and 4/12: full
            // outer edges, and 12 between columns.
            outRect.left = spacing - spacing * spanIndex / spanCount
            outRect.right = spacing * (spanIndex + spanSize) / spanCount
        } else {
            // The same case gives 0/8, 4/4 and 8/0: no outer edges, and 12 between columns.
            outRect.left = spacing * spanIndex / spanCount
            outRect.right =spacing -  spacing * (spanIndex + spanSize) / spanCount
        }

        if (groupIndex == 0) {
            outRect.top = spacing
        }

        outRect.bottom = spacing
    }
}
