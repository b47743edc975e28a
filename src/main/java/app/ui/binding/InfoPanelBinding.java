package app.ui.binding;

import androidx.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the frame and four text views.
 */
public final class InfoPanelBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frame;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;

    /** The same views under the names their callers use. */
    public final FrameLayout flCustomViewContainer;
    public final TextView tvDesc;
    public final TextView tvNegative;
    public final TextView tvPositive;
    public final TextView tvTitle;

    /**
     * contentLayout is dropped. text1 to text4 map to fields by position alone.
     */
    public InfoPanelBinding(ConstraintLayout rootView, FrameLayout frame, ConstraintLayout contentLayout,
            TextView text1, TextView text2, TextView text3, TextView text4) {
        this.rootView = rootView;
        this.frame = frame;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.flCustomViewContainer = frame;
        this.tvDesc = text1;
        this.tvNegative = text2;
        this.tvPositive = text3;
        this.tvTitle = text4;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
