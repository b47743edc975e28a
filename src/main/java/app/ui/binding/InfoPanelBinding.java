/*
 * Holds a root, a frame for a custom view and four text views, each stored from its constructor
 * argument without checks.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the flCustomViewContainer and four text views.
 */
public final class InfoPanelBinding {
    public final ConstraintLayout rootView;
    /**
     * Separate from rootView; the frame is passed second, before the unused contentLayout.
     */
    public final FrameLayout flCustomViewContainer;
    public final TextView tvDesc;
    public final TextView tvNegative;
    public final TextView tvPositive;
    public final TextView tvTitle;

    /**
     * contentLayout is dropped. tvDesc to tvTitle map to fields by position alone.
     */
    public InfoPanelBinding(ConstraintLayout rootView, FrameLayout flCustomViewContainer, ConstraintLayout contentLayout,
            TextView tvDesc, TextView tvNegative, TextView tvPositive, TextView tvTitle) {
        // Nothing is looked up here, so a null argument is stored as null.
        this.rootView = rootView;
        this.flCustomViewContainer = flCustomViewContainer;
        this.tvDesc = tvDesc;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
