/*
 * Inflates or binds one editor function cell, finding its icon and name by id and throwing a
 * NullPointerException that names the first absent resource. The constructor is private, so bind
 * is the only path that yields an instance, and both inflate overloads end in it.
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
 * One function of the image editor (item_edit_image_function): icon and name.
 */
public final class ItemEditImageFunctionBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivIcon;
    public final @NonNull TextView tvName;

    private ItemEditImageFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditImageFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with a null parent and never attaches, so adding the root is left to
        // the caller; its layout_ attributes take effect only once it joins a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditImageFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_image_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditImageFunctionBinding bind(@NonNull View rootView) {
        // Checks run icon first, then name, so when both views are missing only iv_icon is
        // reported.
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        if (ivIcon == null) {
            throw missing(rootView, R.id.iv_icon);
        }
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw missing(rootView, R.id.tv_name);
        }
        return new ItemEditImageFunctionBinding((ConstraintLayout) rootView, ivIcon, tvName);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full package:type/entry name. An id with no resource behind it
        // makes that call throw Resources.NotFoundException instead of reaching this message.
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
