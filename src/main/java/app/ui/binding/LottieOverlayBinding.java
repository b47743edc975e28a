package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout dialog_progress: the root, the ad frame and the progress animation.
 */
public final class LottieOverlayBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull FrameLayout flAdContainer;

    public final @NonNull LottieAnimationView lavProgress;

    public LottieOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flAdContainer, @NonNull LottieAnimationView lavProgress) {
        this.rootView = rootView;
        this.flAdContainer = flAdContainer;
        this.lavProgress = lavProgress;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
