/*
 * Holds a row made of a root, a tag image and an inner ConstraintLayout, with getRoot returning
 * the root.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageRowBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView ivTag;

    public final @NonNull ConstraintLayout v;

    /** The same views under the names their callers use. */
    public final @NonNull ImageView ivSticker;
    public final @NonNull ConstraintLayout contentLayout;

    /**
     * Each child goes into two fields: ivTag is also ivSticker, and v is also contentLayout, so
     * both names reach the same view.
     */
    public ImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
            @NonNull ConstraintLayout v) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.v = v;
        this.ivSticker = ivTag;
        this.contentLayout = v;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
