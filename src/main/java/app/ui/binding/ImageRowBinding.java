package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root layout plus an ImageView and a nested ConstraintLayout, all non-null.
 */
public final class ImageRowBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView ivTag;

    public final @NonNull ConstraintLayout v;

    /**
     * rootView and v are both ConstraintLayouts. Their order decides which one becomes the root.
     */
    public ImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
            @NonNull ConstraintLayout v) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.v = v;
    }
}
