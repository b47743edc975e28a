/*
 * Holds a row with a root and one title text, stored under both tvTitle and textView; getRoot
 * returns the root passed to the constructor.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextRowBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull TextView tvTitle;
    /** The same view as tvTitle. */
    public final @NonNull TextView textView;

    public TextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.textView = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
