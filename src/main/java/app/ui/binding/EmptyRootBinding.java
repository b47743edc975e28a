/*
 * Keeps only the root ConstraintLayout; the ImageView argument is accepted and not stored.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyRootBinding {
    public final ConstraintLayout rootView;

    public EmptyRootBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
    }
}
