package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost;

/**
 * Only the root, nested state binding and pager are kept.
 */
public final class OnboardingBinding {
    public final ConstraintLayout rootView;
    public final IncludedStateBinding stateInclude;
    public final ViewPager2 viewPager;

    /**
     * contentLayout, scrollableHost and footerLayout are accepted but dropped.
     */
    public OnboardingBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            NestedScrollableHost scrollableHost, ConstraintLayout footerLayout, IncludedStateBinding stateInclude,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.stateInclude = stateInclude;
        this.viewPager = viewPager;
    }
}
