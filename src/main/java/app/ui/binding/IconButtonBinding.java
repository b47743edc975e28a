/*
 * Holds a root layout, an action button and a tag image as final fields; the caller passes in all
 * three views, since this class does no lookup and has no getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconButtonBinding {
    public final @NonNull Button bAction;

    public final @NonNull ImageView ivTag;

    public final @NonNull ConstraintLayout rootView;

    public IconButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction,
            @NonNull ImageView ivTag) {
        this.rootView = rootView;
        this.bAction = bAction;
        this.ivTag = ivTag;
    }

}
