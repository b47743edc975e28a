/*
 * Inflates the splash layout and keeps its root and progress bar. inflate defers to bind, which
 * needs pb_progress to be present and the root to be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.R;

/**
 * Binding of layout fragment_start: the splash screen with its progress bar pb_progress.
 */
public final class StartFragmentBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ProgressBar pbProgress;

    /**
     * The public constructor lets code that already holds the two views build the binding without
     * any lookup.
     */
    public StartFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbProgress) {
        this.rootView = rootView;
        this.pbProgress = pbProgress;
    }

    @NonNull
    public static StartFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // There is no overload without a parent. Callers wanting a detached view pass null and
        // false.
        View root = inflater.inflate(R.layout.fragment_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartFragmentBinding bind(@NonNull View root) {
        ProgressBar pbProgress = root.findViewById(R.id.pb_progress);
        if (pbProgress == null) {
            // The resource name is fetched only on failure. The message reads like "Missing
            // required view with ID: com.zenranor.id.sticker:id/pb_progress".
            String missingId = root.getResources().getResourceName(R.id.pb_progress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new StartFragmentBinding((ConstraintLayout) root, pbProgress);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
