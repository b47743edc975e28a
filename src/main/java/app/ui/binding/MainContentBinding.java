/*
 * Binds the main activity layout: inflate creates it without a parent, bind looks up five required
 * views by id, and the constructor keeps the frames. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zenranor.id.sticker.R;

public final class MainContentBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout contentLayout;
    public final FrameLayout bottomLayout;
    public final ConstraintLayout frameTop;
    public final ConstraintLayout frameBottom;

    /**
     * The FragmentContainerView argument is required by bind but not stored.
     */
    public MainContentBinding(ConstraintLayout rootView, FrameLayout contentLayout, FrameLayout bottomLayout,
            FragmentContainerView fragmentContainer, ConstraintLayout frameTop, ConstraintLayout frameBottom) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
    }

    public static MainContentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static MainContentBinding bind(View root) {
        // The order of ids must match the indices in the constructor call below: views[2] is the
        // fragment container, and views[3] and views[4] are the top and bottom frames.
        int[] ids = {R.id.content_layout, R.id.bottom_layout, R.id.nav_host_fragment, R.id.frame_top,
                R.id.frame_bottom};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            // Example: if R.id.frame_top is absent, the loop stops at i = 3 and the message names
            // that id.
            if (views[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if a found view has another type.
        return new MainContentBinding((ConstraintLayout) root, (FrameLayout) views[0],
                (FrameLayout) views[1], (FragmentContainerView) views[2], (ConstraintLayout) views[3],
                (ConstraintLayout) views[4]);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
