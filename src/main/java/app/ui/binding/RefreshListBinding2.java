package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Typed references for a refreshable list screen. Every exposed field is non-null and fixed once
 * built.
 */
public final class RefreshListBinding2 {
    public final @NonNull Button bBack;

    public final @NonNull Button bFavorites;

    public final @NonNull ConstraintLayout cl;

    public final @NonNull ConstraintLayout rootView;

    public final @NonNull EditText etSearch;

    public final @NonNull RecyclerView rv;

    public final @NonNull SwipeRefreshLayout srl;

    /**
     * Fourteen positional arguments, with runs of the same type (three ImageViews, two TextViews,
     * several ConstraintLayouts). srl follows rv, and both must come after flTag.
     */
    public RefreshListBinding2(@NonNull ConstraintLayout rootView, @NonNull Button bBack,
            @NonNull Button bFavorites, @NonNull ConstraintLayout cl,
            @NonNull ConstraintLayout clInfo, @NonNull EditText etSearch,
            @NonNull ImageView ivClose, @NonNull ImageView ivReset, @NonNull ImageView ivSearch,
            @NonNull ConstraintLayout flTag, @NonNull RecyclerView rv,
            @NonNull SwipeRefreshLayout srl, @NonNull TextView tvEmpty,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.bBack = bBack;
        this.bFavorites = bFavorites;
        this.cl = cl;
        this.etSearch = etSearch;
        this.rv = rv;
        this.srl = srl;
    }
}
