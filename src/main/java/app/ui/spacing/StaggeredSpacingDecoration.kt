/*
 * Sets offsets for items of a StaggeredGridLayoutManager: every item gets right and bottom
 * spacing, the span with index 0 also gets left spacing, and the first spanCount adapter positions
 * also get top spacing, so the outer edges and the gaps between items all equal spacing.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPos = parent.getChildAdapterPosition(view)
        // Positions below zero get no offsets.
        if (adapterPos < 0) return

        val layoutManager = parent.layoutManager as StaggeredGridLayoutManager
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanCount = layoutManager.spanCount
        val spanIndex = layoutParams.spanIndex

        // Only the first column and the first row get leading spacing
        if (spanIndex == 0) {
            outRect.left = spacing
        }

        if (adapterPos < spanCount) {
            outRect.top = spacing
        }

        outRect.bottom = spacing
        outRect.right = spacing
    }
}
