/*
 * Holds a row's root, its action button and its title text as final fields; the caller supplies
 * all three views, since nothing here finds them by id.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonTextRowBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull Button bAction;

    public final @NonNull TextView tvTitle;

    public ButtonTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bAction = bAction;
        this.tvTitle = tvTitle;
    }
}
