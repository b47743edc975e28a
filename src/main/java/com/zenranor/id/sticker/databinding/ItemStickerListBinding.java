/*
 * Inflates item_sticker_list and keeps the sticker preview, the button over it, the author avatar
 * and the name text. Both inflate overloads go through bind, which checks the four views in order
 * and throws a NullPointerException naming the first missing one. A returned binding therefore
 * never holds an absent view.
 */
package com.zenranor.id.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenranor.id.sticker.R;

/**
 * Sticker row (item_sticker_list): preview, its author and a button over the preview.
 */
public final class ItemStickerListBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivImage;
    public final @NonNull Button bImage;
    public final @NonNull ImageView ivAvatar;
    public final @NonNull TextView tvName;

    private ItemStickerListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull Button bImage, @NonNull ImageView ivAvatar, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.bImage = bImage;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sticker_list, parent, false);
        // Only reached with attachToParent true, and then parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerListBinding bind(@NonNull View rootView) {
        // The order of these checks decides which id a failure reports when several are missing.
        ImageView ivImage = rootView.findViewById(R.id.iv_image);
        if (ivImage == null) {
            throw missing(rootView, R.id.iv_image);
        }
        Button bImage = rootView.findViewById(R.id.b_image);
        if (bImage == null) {
            throw missing(rootView, R.id.b_image);
        }
        ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
        if (ivAvatar == null) {
            throw missing(rootView, R.id.iv_avatar);
        }
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw missing(rootView, R.id.tv_name);
        }
        // The cast requires the layout's root view to be a ConstraintLayout.
        return new ItemStickerListBinding((ConstraintLayout) rootView, ivImage, bImage, ivAvatar, tvName);
    }

    /**
     * Builds the exception for the caller to throw; getResourceName gives the package:type/name
     * form of the id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
