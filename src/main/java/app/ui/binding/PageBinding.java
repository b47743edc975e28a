/*
 * Holds a page layout with a swipe-to-refresh list and a nested toolbar binding, reached through
 * getRoot and typed fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PageBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull RecyclerView recyclerView;

    public final @NonNull SwipeRefreshLayout swipeRefresh;

    public final @NonNull ToolbarBinding toolbar;

    /** swipeRefresh under the name the downloaded-pack screen uses. */
    public final @NonNull SwipeRefreshLayout refreshLayout;

    /**
     * clPage is accepted but not kept. swipeRefresh is stored again as refreshLayout, so refresh
     * state set through one name is seen through the other.
     */
    public PageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPage,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.refreshLayout = swipeRefresh;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
