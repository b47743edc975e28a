package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Exposes the root, four section layouts, one tag image and the pager.
 */
public final class BannerPagerBinding {
    public final @NonNull ConstraintLayout cl0;

    public final @NonNull ConstraintLayout cl2;

    public final @NonNull ConstraintLayout cl3;

    public final @NonNull ConstraintLayout cl4;

    public final @NonNull ImageView ivTag;

    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ViewPager2 vp;

    /**
     * Twenty-one positional arguments with long same-typed runs. rootView is first, then cl0
     * through cl4 in order, and vp is last.
     */
    public BannerPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl0,
            @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
            @NonNull ConstraintLayout cl3, @NonNull ConstraintLayout cl4,
            @NonNull ImageView ivTag, @NonNull ImageView ivRate,
            @NonNull ImageView ivTagOne, @NonNull ImageView ivTagTwo,
            @NonNull ImageView ivTagThree, @NonNull LinearLayout llTag0,
            @NonNull LinearLayout llTag1, @NonNull LinearLayout llTag2,
            @NonNull LinearLayout llRate, @NonNull ConstraintLayout clRoot,
            @NonNull TextView tvTag0, @NonNull TextView tvTag1,
            @NonNull TextView tvTag2, @NonNull TextView tvRate,
            @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.cl0 = cl0;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.cl4 = cl4;
        this.ivTag = ivTag;
        this.vp = vp;
    }
}
