/*
 * Keeps the root, a container layout, a list and a swipe-refresh layout; the imageView,
 * innerLayout and textView arguments are accepted but not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout containerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * rootView and containerLayout are separate ConstraintLayout arguments matched only by
     * position.
     */
    public RefreshListBinding(ConstraintLayout rootView, ConstraintLayout containerLayout, ImageView imageView,
            ConstraintLayout innerLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
            TextView textView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
