package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout dialog_common: the custom view frame and four text views.
 */
public final class InfoPanelBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flCustomViewContainer;
    public final TextView tvDesc;
    public final TextView tvNegative;
    public final TextView tvPositive;
    public final TextView tvTitle;

    /**
     * contentLayout is dropped. The text views map to fields by position alone.
     */
    public InfoPanelBinding(ConstraintLayout rootView, FrameLayout flCustomViewContainer, ConstraintLayout contentLayout,
            TextView tvDesc, TextView tvNegative, TextView tvPositive, TextView tvTitle) {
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
