/*
 * Holds the rate dialog's root and the four controls it wires, all passed in through the
 * constructor. No lookup or inflation happens in this class, so the caller must supply views
 * already found in dialog_rate_app.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of dialog_rate_app that RateAppDialog wires: the check box and the rate and skip texts.
 */
public final class RateAppBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull Button checkBoxButton;

    public final @NonNull ImageView checkBoxImage;

    public final @NonNull TextView rateButton;

    public final @NonNull TextView skipButton;

    /**
     * Four TextView arguments sit side by side: tvDesc, rateButton, skipButton and tvTitle.
     * Exchanging rateButton and skipButton still compiles and swaps the two actions.
     */
    public RateAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button checkBoxButton,
            @NonNull ImageView checkBoxImage, @NonNull LottieAnimationView lavRateApp,
            @NonNull ConstraintLayout v, @NonNull TextView tvDesc, @NonNull TextView rateButton,
            @NonNull TextView skipButton, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkBoxButton = checkBoxButton;
        this.checkBoxImage = checkBoxImage;
        this.rateButton = rateButton;
        this.skipButton = skipButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
