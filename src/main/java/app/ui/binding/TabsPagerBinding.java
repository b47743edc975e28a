/*
 * Binds the sticker screen layout. inflate creates it, and bind requires a search button, a title
 * text, a tab layout and a pager by id. The constructor takes ten arguments but stores only the
 * button, tabs, pager and title, the title only as tvToolBar.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zenranor.id.sticker.R;

public final class TabsPagerBinding {
    public final ConstraintLayout rootView;
    /**
     * Bound from R.id.b_search.
     */
    public final Button button;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * tvToolBar is the titleText argument and vp2Fragments the viewPager one. The sticker layout has
     * no header, overlay, footer, scroll host or subtitle, so bind passes null for them.
     */
    public final TextView tvToolBar;
    public final ViewPager2 vp2Fragments;

    public TabsPagerBinding(ConstraintLayout rootView, Button button, ConstraintLayout headerLayout,
            ConstraintLayout overlayLayout, NestedScrollableHost scrollableHost, ConstraintLayout footerLayout,
            TabLayout tabLayout, TextView titleText, TextView subtitleText, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.button = button;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tvToolBar = titleText;
        this.vp2Fragments = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params; addView attaches
        // the root when asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsPagerBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and the first missing id throws at once, so a layout
        // missing both tl_fragments and vp2_fragments reports tl_fragments.
        Button button = rootView.findViewById(R.id.b_search);
        if (button == null) {
            throw missing(rootView, R.id.b_search);
        }
        TextView tvToolBar = rootView.findViewById(R.id.tv_tool_bar);
        if (tvToolBar == null) {
            throw missing(rootView, R.id.tv_tool_bar);
        }
        TabLayout tabLayout = rootView.findViewById(R.id.tl_fragments);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tl_fragments);
        }
        ViewPager2 vp2Fragments = rootView.findViewById(R.id.vp2_fragments);
        if (vp2Fragments == null) {
            throw missing(rootView, R.id.vp2_fragments);
        }
        // The root must be a ConstraintLayout for the cast; the first four nulls fill
        // headerLayout, overlayLayout, scrollableHost and footerLayout, and the last one fills
        // subtitleText.
        return new TabsPagerBinding((ConstraintLayout) rootView, button, null, null, null, null, tabLayout, tvToolBar, null,
                vp2Fragments);
    }

    /**
     * Returned instead of thrown, so each check reads throw missing(...).
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
