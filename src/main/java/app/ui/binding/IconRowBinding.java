/*
 * Holds a row's root, a tag image and a plain View named v as final fields, all supplied by the
 * caller, with no lookup or getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconRowBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView ivTag;

    public final @NonNull View v;

    public IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
            @NonNull View v) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.v = v;
    }

}
