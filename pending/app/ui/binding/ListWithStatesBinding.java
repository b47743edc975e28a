/*
 * Holds the views of a screen with a list, a toolbar include and a loading-state include, each
 * taken as given by the constructor; the contentLayout argument is accepted but not stored.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListWithStatesBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final IncludedToolbarBinding toolbarInclude;
    public final IncludedStateBinding loadingInclude;

    /**
     * Nothing is looked up or checked here, so a null argument is stored as null.
     */
    public ListWithStatesBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            RecyclerView recyclerView, IncludedToolbarBinding toolbarInclude, IncludedStateBinding loadingInclude) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarInclude = toolbarInclude;
        this.loadingInclude = loadingInclude;
    }
}
