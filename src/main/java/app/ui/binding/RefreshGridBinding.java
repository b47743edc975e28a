/*
 * Holds a grid screen with back and favorites buttons, a container, and a RecyclerView inside a
 * SwipeRefreshLayout.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshGridBinding {
    public final @NonNull Button bBack;

    public final @NonNull Button bFavorites;

    public final @NonNull ConstraintLayout cl;

    public final @NonNull RecyclerView rv;

    public final @NonNull SwipeRefreshLayout srl;

    public final @NonNull ConstraintLayout rootView;

    /**
     * Six of the eleven arguments are kept: rootView, bBack, bFavorites, cl, rv and srl. ivClose,
     * ivSearch, flTag, tvEmpty and tvTag are accepted but have no field, so they cannot be reached
     * through this binding.
     */
    public RefreshGridBinding(@NonNull ConstraintLayout rootView, @NonNull Button bBack,
            @NonNull Button bFavorites, @NonNull ConstraintLayout cl,
            @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
            @NonNull ConstraintLayout flTag, @NonNull RecyclerView rv,
            @NonNull SwipeRefreshLayout srl, @NonNull TextView tvEmpty,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.bBack = bBack;
        this.bFavorites = bFavorites;
        this.cl = cl;
        this.rv = rv;
        this.srl = srl;
    }
}
