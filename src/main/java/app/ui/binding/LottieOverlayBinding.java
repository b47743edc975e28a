/*
 * Holds an overlay made of a root layout, a FrameLayout and a Lottie animation, with no lookup of
 * its own.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieOverlayBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull FrameLayout flProgress;

    /** The same views under the names their callers use. */
    public final @NonNull FrameLayout flAdContainer;
    public final @NonNull LottieAnimationView lavProgress;

    /**
     * flProgress is stored a second time as flAdContainer, so both fields are one FrameLayout, and
     * children added through either name land in the same frame.
     */
    public LottieOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flProgress, @NonNull LottieAnimationView lavProgress) {
        this.rootView = rootView;
        this.flProgress = flProgress;
        this.flAdContainer = flProgress;
        this.lavProgress = lavProgress;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
