/*
 * Binds the search sheet layout. inflate creates it, bind looks up six required views by id and
 * stops at the first missing one, and the private constructor stores them. The search field and
 * the result list are also exposed under generic names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zenranor.id.sticker.R;

/**
 * Image search sheet (dialog_search): search field, result grid and empty state in a bottom sheet.
 */
public final class SearchListBinding {
    public final @NonNull CoordinatorLayout rootView;
    /**
     * clContent and clEmptyStatus are separate ConstraintLayouts, second and last in the
     * arguments.
     */
    public final @NonNull ConstraintLayout clContent;
    public final @NonNull ImageView ivClose;
    public final @NonNull EditText etSearch;
    public final @NonNull Button bDelete;
    public final @NonNull RecyclerView rvResult;
    public final @NonNull ConstraintLayout clEmptyStatus;
    /** The same view as etSearch. */
    public final @NonNull EditText searchInput;
    /** The same view as rvResult. */
    public final @NonNull RecyclerView recyclerView;

    private SearchListBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull EditText etSearch, @NonNull Button bDelete, @NonNull RecyclerView rvResult, @NonNull ConstraintLayout clEmptyStatus) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.etSearch = etSearch;
        this.bDelete = bDelete;
        this.rvResult = rvResult;
        this.clEmptyStatus = clEmptyStatus;
        // The aliases share the objects, so a listener set on searchInput is set on etSearch.
        this.searchInput = etSearch;
        this.recyclerView = rvResult;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params; addView
        // attaches the root afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Lookups run in the order of the constructor's parameters; a missing view throws a
        // NullPointerException naming its id, and no later view is looked up.
        ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
        if (clContent == null) {
            throw missing(rootView, R.id.cl_content);
        }
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        if (ivClose == null) {
            throw missing(rootView, R.id.iv_close);
        }
        EditText etSearch = rootView.findViewById(R.id.et_search);
        if (etSearch == null) {
            throw missing(rootView, R.id.et_search);
        }
        Button bDelete = rootView.findViewById(R.id.b_delete);
        if (bDelete == null) {
            throw missing(rootView, R.id.b_delete);
        }
        RecyclerView rvResult = rootView.findViewById(R.id.rv_result);
        if (rvResult == null) {
            throw missing(rootView, R.id.rv_result);
        }
        ConstraintLayout clEmptyStatus = rootView.findViewById(R.id.cl_empty_status);
        if (clEmptyStatus == null) {
            throw missing(rootView, R.id.cl_empty_status);
        }
        // The root is cast to CoordinatorLayout, so binding another root type throws
        // ClassCastException.
        return new SearchListBinding((CoordinatorLayout) rootView, clContent, ivClose, etSearch, bDelete, rvResult, clEmptyStatus);
    }

    /**
     * Returned rather than thrown, so each check reads throw missing(...); getResourceName yields
     * the package:type/entry form and throws Resources.NotFoundException for an unknown id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
