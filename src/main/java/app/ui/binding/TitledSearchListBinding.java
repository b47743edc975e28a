/*
 * Holds typed references to the back button, the cl and clInfo containers, the search field, its
 * reset icon and the list of a search list layout. The constructor is the only way to build it;
 * there is no inflate, bind or getRoot, so users read rootView directly.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed references for a search list layout. Every exposed field is non-null and fixed once built.
 */
public final class TitledSearchListBinding {
    public final @NonNull Button bBack;

    public final @NonNull ConstraintLayout cl;

    public final @NonNull ConstraintLayout clInfo;

    public final @NonNull ConstraintLayout rootView;

    public final @NonNull EditText etSearch;

    public final @NonNull ImageView ivReset;

    /**
     * rv gets no adapter or layout manager here, so whoever holds the binding must configure it.
     */
    public final @NonNull RecyclerView rv;

    /**
     * Three ConstraintLayouts follow rootView in order cl, clInfo, clTitle, and three ImageViews
     * follow etSearch. A reordering of same-typed arguments compiles silently.
     */
    public TitledSearchListBinding(@NonNull ConstraintLayout rootView, @NonNull Button bBack,
            @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clInfo,
            @NonNull ConstraintLayout clTitle, @NonNull EditText etSearch,
            @NonNull ImageView ivReset, @NonNull ImageView ivSearch, @NonNull ImageView ivClose,
            @NonNull RecyclerView rv, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.bBack = bBack;
        this.cl = cl;
        this.clInfo = clInfo;
        this.etSearch = etSearch;
        this.ivReset = ivReset;
        this.rv = rv;
    }
}
