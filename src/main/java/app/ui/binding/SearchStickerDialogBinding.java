/*
 * Turns dialog_search_sticker into typed references for the sticker search dialog. These are the
 * back and favorites buttons, the search field with its search, reset and close icons, the tag
 * area, the refreshable list and the empty text. inflate creates the view detached and hands it to
 * bind. bind finds all thirteen children by id and throws on the first one absent. The constructor
 * runs only after every lookup succeeds, so a half-filled binding is never returned.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.zenranor.id.sticker.R;

/**
 * Typed references for a refreshable list screen. Every exposed field is non-null and fixed once
 * built.
 */
public final class SearchStickerDialogBinding {
    public final @NonNull Button bBack;

    public final @NonNull Button bFavorites;

    public final @NonNull ConstraintLayout cl;

    public final @NonNull ConstraintLayout rootView;

    public final @NonNull EditText etSearch;

    public final @NonNull RecyclerView rv;

    public final @NonNull SwipeRefreshLayout srl;

    /** The other views of the layout. */
    public final @NonNull ConstraintLayout clInfo;
    public final @NonNull ImageView ivClose;
    public final @NonNull ImageView ivReset;
    public final @NonNull ImageView ivSearch;
    public final @NonNull ConstraintLayout flTag;
    public final @NonNull TextView tvEmpty;
    public final @NonNull TextView tvTag;

    /**
     * Fourteen positional arguments, with runs of the same type (three ImageViews, two TextViews,
     * several ConstraintLayouts). srl follows rv, and both must come after flTag.
     */
    public SearchStickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button bBack,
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
        this.clInfo = clInfo;
        this.ivClose = ivClose;
        this.ivReset = ivReset;
        this.ivSearch = ivSearch;
        this.flTag = flTag;
        this.tvEmpty = tvEmpty;
        this.tvTag = tvTag;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root gets no layout params from a container and is not attached; the
     * caller adds it where it is shown.
     */
    @NonNull
    public static SearchStickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchStickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater. Inflating with false and adding the view
        // afterwards makes the returned root the dialog layout, even when a parent is given.
        View root = inflater.inflate(R.layout.dialog_search_sticker, parent, false);
        if (attachToParent) {
            // parent is @Nullable but is used here, so attachToParent true must come with a
            // non-null parent or a NullPointerException follows.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchStickerDialogBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor's argument order. The first id that findViewById cannot
        // resolve stops bind, and later views are not searched.
        Button bBack = rootView.findViewById(R.id.b_back);
        if (bBack == null) {
            throw missing(rootView, R.id.b_back);
        }
        Button bFavorites = rootView.findViewById(R.id.b_favorites);
        if (bFavorites == null) {
            throw missing(rootView, R.id.b_favorites);
        }
        ConstraintLayout cl = rootView.findViewById(R.id.cl);
        if (cl == null) {
            throw missing(rootView, R.id.cl);
        }
        ConstraintLayout clInfo = rootView.findViewById(R.id.cl_info);
        if (clInfo == null) {
            throw missing(rootView, R.id.cl_info);
        }
        EditText etSearch = rootView.findViewById(R.id.et_search);
        if (etSearch == null) {
            throw missing(rootView, R.id.et_search);
        }
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        if (ivClose == null) {
            throw missing(rootView, R.id.iv_close);
        }
        ImageView ivReset = rootView.findViewById(R.id.iv_reset);
        if (ivReset == null) {
            throw missing(rootView, R.id.iv_reset);
        }
        ImageView ivSearch = rootView.findViewById(R.id.iv_search);
        if (ivSearch == null) {
            throw missing(rootView, R.id.iv_search);
        }
        // findViewById is generic, so the cast to ConstraintLayout happens at this assignment. If
        // fl_tag is another view type, this line throws ClassCastException.
        ConstraintLayout flTag = rootView.findViewById(R.id.fl_tag);
        if (flTag == null) {
            throw missing(rootView, R.id.fl_tag);
        }
        RecyclerView rv = rootView.findViewById(R.id.rv);
        if (rv == null) {
            throw missing(rootView, R.id.rv);
        }
        SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
        if (srl == null) {
            throw missing(rootView, R.id.srl);
        }
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        if (tvEmpty == null) {
            throw missing(rootView, R.id.tv_empty);
        }
        TextView tvTag = rootView.findViewById(R.id.tv_tag);
        if (tvTag == null) {
            throw missing(rootView, R.id.tv_tag);
        }
        // All thirteen views exist at this point. The root is cast to ConstraintLayout, so the
        // layout's top element must be one.
        return new SearchStickerDialogBinding((ConstraintLayout) rootView, bBack, bFavorites, cl, clInfo, etSearch, ivClose, ivReset, ivSearch, flTag, rv, srl, tvEmpty, tvTag);
    }

    /**
     * Builds the exception but does not throw it. Each caller writes throw missing(...), which
     * ends that branch. The message carries the full resource name, for example
     * com.zenranor.id.sticker:id/rv.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
