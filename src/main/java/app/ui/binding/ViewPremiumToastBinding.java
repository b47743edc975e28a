/*
 * Keeps the premium toast's root and its button, both passed in by the constructor. No view is
 * looked up here.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of view_premium_toast; PremiumToast wires only the upgrade button.
 */
public final class ViewPremiumToastBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull Button button;

    /**
     * Three ConstraintLayouts follow rootView, and three TextViews end the list. Only the Button
     * parameter has a type of its own, so it is the one argument that cannot be swapped silently.
     */
    public ViewPremiumToastBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clBottomLine,
            @NonNull ConstraintLayout clText, @NonNull Button button, @NonNull ImageView ivIcon,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
