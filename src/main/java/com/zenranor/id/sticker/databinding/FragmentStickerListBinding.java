/*
 * Inflates fragment_sticker_list and keeps its swipe-refresh container, list and empty-state
 * layout as fields, so callers reach them without lookups. Both inflate overloads end in bind.
 * bind either returns a binding with every view present or throws a NullPointerException naming
 * the first missing id. The layout's root must be a ConstraintLayout, because bind casts it.
 */
package com.zenranor.id.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zenranor.id.sticker.R;

/**
 * One sticker tab page (fragment_sticker_list): refreshable grid and empty state.
 */
public final class FragmentStickerListBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull SwipeRefreshLayout srl;
    public final @NonNull RecyclerView rvList;
    public final @NonNull ConstraintLayout clEmptyStatus;

    private FragmentStickerListBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout srl, @NonNull RecyclerView rvList, @NonNull ConstraintLayout clEmptyStatus) {
        this.rootView = rootView;
        this.srl = srl;
        this.rvList = rvList;
        this.clEmptyStatus = clEmptyStatus;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStickerListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStickerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach false and added by hand below, so both cases share one
        // path. When attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_sticker_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStickerListBinding bind(@NonNull View rootView) {
        // Lookups run in this order, so the exception names the first absent view.
        SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
        if (srl == null) {
            throw missing(rootView, R.id.srl);
        }
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        if (rvList == null) {
            throw missing(rootView, R.id.rv_list);
        }
        ConstraintLayout clEmptyStatus = rootView.findViewById(R.id.cl_empty_status);
        if (clEmptyStatus == null) {
            throw missing(rootView, R.id.cl_empty_status);
        }
        return new FragmentStickerListBinding((ConstraintLayout) rootView, srl, rvList, clEmptyStatus);
    }

    /**
     * Only builds the exception, for the caller to throw; getResourceName turns the int id into
     * its package:type/name form.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
