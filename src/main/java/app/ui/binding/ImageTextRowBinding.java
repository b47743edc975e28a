/*
 * Holds a row's root, an arrow image and a title text; the constructor receives seven views but
 * keeps only those three.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextRowBinding {
    public final @NonNull ImageView ivArrow;

    public final @NonNull ConstraintLayout rootView;

    public final @NonNull TextView tvTitle;

    /**
     * ivIcon, ivTag, clInfo and tvName are accepted in the layout's order and dropped, so reaching
     * any of them needs a new field and assignment here; getRoot returns rootView.
     */
    public ImageTextRowBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView ivArrow,
                                @NonNull ImageView ivIcon,
                                @NonNull ImageView ivTag,
                                @NonNull ConstraintLayout clInfo,
                                @NonNull TextView tvName,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
