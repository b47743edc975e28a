/*
 * Inflates or binds one filter cell of the image editor, collecting the preview image, the name
 * and the view vFilter by id. Each lookup throws a NullPointerException naming the resource as
 * soon as one is absent, so a returned binding always holds all three. Both inflate overloads
 * route through bind, which callers can also use directly on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenranor.id.sticker.R;

/**
 * One filter of the image editor (item_filter): preview image, name and the clickable area.
 */
public final class ItemFilterBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivFilter;
    public final @NonNull TextView tvName;
    public final @NonNull View vFilter;

    private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFilter, @NonNull TextView tvName, @NonNull View vFilter) {
        this.rootView = rootView;
        this.ivFilter = ivFilter;
        this.tvName = tvName;
        this.vFilter = vFilter;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the cell detached, with no parent, and never attaches it here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View rootView) {
        // Checks run in the order iv_filter, tv_name, v_filter; when several views are missing,
        // only the first in that order is named.
        ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
        if (ivFilter == null) {
            throw missing(rootView, R.id.iv_filter);
        }
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw missing(rootView, R.id.tv_name);
        }
        View vFilter = rootView.findViewById(R.id.v_filter);
        // vFilter is kept as a plain View, so any widget type found under v_filter satisfies the
        // lookup.
        if (vFilter == null) {
            throw missing(rootView, R.id.v_filter);
        }
        return new ItemFilterBinding((ConstraintLayout) rootView, ivFilter, tvName, vFilter);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
