package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout dialog_preview_sticker: root layout, the sticker image and the content
 * layout, all non-null.
 */
public final class ImageRowBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView ivSticker;

    public final @NonNull ConstraintLayout contentLayout;

    /**
     * rootView and contentLayout are both ConstraintLayouts. Their order decides which one becomes
     * the root.
     */
    public ImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSticker,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.ivSticker = ivSticker;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
