/*
 * Keeps only the root and the frame; the animation view, contentLayout and titleText arguments are
 * accepted but not stored, so nothing here reaches the animation.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLoaderBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frame;

    public LottieLoaderBinding(ConstraintLayout rootView, FrameLayout frame, LottieAnimationView animation,
            ConstraintLayout contentLayout, TextView titleText) {
        this.rootView = rootView;
        this.frame = frame;
    }

}
