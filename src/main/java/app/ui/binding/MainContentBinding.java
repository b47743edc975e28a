package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds views from one layout; rootView is its top-level view.
 */
public final class MainContentBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout contentLayout;
    public final FrameLayout bottomLayout;
    public final ConstraintLayout frameTop;
    public final ConstraintLayout frameBottom;

    /**
     * fragmentContainer is accepted but not stored, so no field exposes it.
     */
    public MainContentBinding(ConstraintLayout rootView, FrameLayout contentLayout, FrameLayout bottomLayout,
            FragmentContainerView fragmentContainer, ConstraintLayout frameTop, ConstraintLayout frameBottom) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
    }
}
