package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root layout with one title, both non-null.
 */
public final class TextRowBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull TextView tvTitle;

    /**
     * Order is root, then title.
     */
    public TextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }
}
