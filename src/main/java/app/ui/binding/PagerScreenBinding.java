/*
 * Holds a screen's content layout, an image, a divider, tabs, a title and a pager; headerLayout,
 * iconView and relativeLayout are accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;

public final class PagerScreenBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final View divider;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /** The same views under the names their callers use. */
    public final ConstraintLayout layout;

    /**
     * iconView and imageView are both ImageViews; only the second, imageView, is kept.
     */
    public PagerScreenBinding(ConstraintLayout rootView, ConstraintLayout headerLayout,
            ConstraintLayout contentLayout, ImageView iconView, ImageView imageView, View divider,
            RelativeLayout relativeLayout, TabLayout tabLayout, TextView titleText, ViewPager2 viewPager) {
        // All arguments are stored as given, without null checks.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
        // layout is the same object as contentLayout, not headerLayout.
        this.layout = contentLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
