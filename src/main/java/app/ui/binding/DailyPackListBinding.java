/*
 * Holds the list screen's root, RecyclerView, SwipeRefreshLayout, nested toolbar binding and an
 * int type, all set once by the constructor. Nothing here inflates or checks views, and the fields
 * carry no @NonNull mark, so a null argument is stored as it is.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_daily_pack_list; DailyPackListFragment looks them up itself. type is the
 * layout variant it was built for.
 */
public final class DailyPackListBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarBinding toolBar;
    /**
     * Stored unchanged with no range check; this class gives its values no meaning.
     */
    public final int type;

    /**
     * contentLayout is accepted but not stored.
     */
    public DailyPackListBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ToolbarBinding toolBar,
            int type) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolBar = toolBar;
        this.type = type;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
