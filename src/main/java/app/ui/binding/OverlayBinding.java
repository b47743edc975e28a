/*
 * Holds a root ConstraintLayout and one overlay view, both stored as given with no checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OverlayBinding {
    public final ConstraintLayout rootView;
    public final View overlay;

    public OverlayBinding(ConstraintLayout rootView, View overlay) {
        this.rootView = rootView;
        this.overlay = overlay;
    }
}
