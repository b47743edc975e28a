package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.zenranor.id.sticker.R;

/**
 * Sticker pager (fragment_sticker_pager): back button and one detail page per sticker.
 */
public final class OnboardingBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull Button bBack;
    public final @NonNull ViewPager2 vp2Fragments;
    /** The same view as vp2Fragments. */
    public final @NonNull ViewPager2 viewPager;

    private OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button bBack, @NonNull ViewPager2 vp2Fragments) {
        this.rootView = rootView;
        this.bBack = bBack;
        this.vp2Fragments = vp2Fragments;
        this.viewPager = vp2Fragments;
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
        View root = inflater.inflate(R.layout.fragment_sticker_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        Button bBack = rootView.findViewById(R.id.b_back);
        if (bBack == null) {
            throw missing(rootView, R.id.b_back);
        }
        ViewPager2 vp2Fragments = rootView.findViewById(R.id.vp2_fragments);
        if (vp2Fragments == null) {
            throw missing(rootView, R.id.vp2_fragments);
        }
        return new OnboardingBinding((ConstraintLayout) rootView, bBack, vp2Fragments);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
