/*
 * Holds a root layout, a tag image and a title text as final fields, all passed in by the caller;
 * it does no lookup and has no getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleIconBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView ivTag;

    public final @NonNull TextView tvTitle;

    public TitleIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.tvTitle = tvTitle;
    }

}
