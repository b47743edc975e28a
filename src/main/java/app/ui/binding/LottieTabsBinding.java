package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost;

/**
 * Keeps button, icon, animation, tabs and pager besides the root.
 */
public final class LottieTabsBinding {
    public final ConstraintLayout rootView;
    public final Button button;
    public final ImageView icon;
    public final LottieAnimationView animation;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * scrollableHost, contentLayout and titleText are accepted but dropped.
     */
    public LottieTabsBinding(ConstraintLayout rootView, Button button, ImageView icon, LottieAnimationView animation,
            NestedScrollableHost scrollableHost, ConstraintLayout contentLayout, TabLayout tabLayout,
            TextView titleText, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.animation = animation;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
