/*
 * Holds a ConstraintLayout root and its RecyclerView as final fields, both supplied by the caller;
 * it has no lookup or getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull RecyclerView rv;

    public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }
}
