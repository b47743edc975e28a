/*
 * Binds the sticker pager layout. inflate creates it, bind requires a back button and a ViewPager2
 * by id, wraps the button in a new IncludedStateBinding and builds the binding. Only the root, the
 * state wrapper and the pager are kept, the pager also under a second name.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zenranor.id.sticker.R;

public final class OnboardingBinding {
    public final ConstraintLayout rootView;
    public final IncludedStateBinding stateInclude;
    public final ViewPager2 viewPager;

    /**
     * bBack is the back button of stateInclude and vp2Fragments the viewPager. The pager layout has
     * none of the dropped layouts, so bind passes null for them.
     */
    public final Button bBack;
    public final ViewPager2 vp2Fragments;

    public OnboardingBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            NestedScrollableHost scrollableHost, ConstraintLayout footerLayout, IncludedStateBinding stateInclude,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.stateInclude = stateInclude;
        this.viewPager = viewPager;
        // Reads backButton from stateInclude, so a null stateInclude throws NullPointerException
        // here.
        this.bBack = stateInclude.backButton;
        this.vp2Fragments = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params; addView does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sticker_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        // Lookups run in order and the first missing id ends binding, so a missing b_back is
        // reported even if vp2_fragments is also missing.
        Button bBack = rootView.findViewById(R.id.b_back);
        if (bBack == null) {
            throw missing(rootView, R.id.b_back);
        }
        ViewPager2 vp2Fragments = rootView.findViewById(R.id.vp2_fragments);
        if (vp2Fragments == null) {
            throw missing(rootView, R.id.vp2_fragments);
        }
        // The cast requires the layout root to be a ConstraintLayout.
        return new OnboardingBinding((ConstraintLayout) rootView, null, null, null, new IncludedStateBinding(bBack),
                vp2Fragments);
    }

    /**
     * Returned rather than thrown, so each caller can write throw missing(...).
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
