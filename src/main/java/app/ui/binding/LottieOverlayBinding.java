package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Exposes the root and the progress frame.
 */
public final class LottieOverlayBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull FrameLayout flProgress;

    /**
     * lavProgress must still be supplied non-null even though no field holds it.
     */
    public LottieOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flProgress, @NonNull LottieAnimationView lavProgress) {
        this.rootView = rootView;
        this.flProgress = flProgress;
    }
}
