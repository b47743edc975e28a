package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost;

/**
 * Keeps only rootView, button, tabLayout and viewPager.
 */
public final class TabsPagerBinding {
    public final ConstraintLayout rootView;
    public final Button button;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The header, overlay and footer layouts, the scroll host and both text views are accepted but
     * dropped.
     */
    public TabsPagerBinding(ConstraintLayout rootView, Button button, ConstraintLayout headerLayout,
            ConstraintLayout overlayLayout, NestedScrollableHost scrollableHost, ConstraintLayout footerLayout,
            TabLayout tabLayout, TextView titleText, TextView subtitleText, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.button = button;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
