package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zenranor.id.sticker.R;

/**
 * Stickers tab (fragment_sticker): search button, tab strip and one page per tab.
 */
public final class TabsPagerBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull Button button;
    public final @NonNull TextView tvToolBar;
    public final @NonNull TabLayout tabLayout;
    public final @NonNull ViewPager2 vp2Fragments;
    /** The same view as vp2Fragments. */
    public final @NonNull ViewPager2 viewPager;

    private TabsPagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull TextView tvToolBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vp2Fragments) {
        this.rootView = rootView;
        this.button = button;
        this.tvToolBar = tvToolBar;
        this.tabLayout = tabLayout;
        this.vp2Fragments = vp2Fragments;
        this.viewPager = vp2Fragments;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsPagerBinding bind(@NonNull View rootView) {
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
        return new TabsPagerBinding((ConstraintLayout) rootView, button, tvToolBar, tabLayout, vp2Fragments);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
