/*
 * Inflates the loading item, whose root is a ConstraintLayout holding a Lottie progress animation.
 * inflate checks that the animation view exists before building the binding, but the binding
 * itself keeps only the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenranor.id.sticker.R;

public final class LoadingBinding {
    public final @NonNull ConstraintLayout rootView;

    public LoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lavProgress) {
        this.rootView = rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the new item; the addView below attaches it only when
        // asked.
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LottieAnimationView lavProgress = root.findViewById(R.id.lav_progress);
        // A missing lav_progress ends in a NullPointerException naming that resource, so a layout
        // mismatch surfaces at inflate time rather than on first use.
        if (lavProgress == null) {
            String missingId = root.getResources().getResourceName(R.id.lav_progress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LoadingBinding(
                (ConstraintLayout) root, lavProgress);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
