/*
 * Holds a screen with a button, an icon, a Lottie animation, tabs and a pager, each view under a
 * generic name and again under the name its callers use. The constructor stores its arguments as
 * given with no checks, and contentLayout is dropped.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost;
import androidx.annotation.NonNull;

public final class LottieTabsBinding {
    public final ConstraintLayout rootView;
    public final Button button;
    public final ImageView icon;
    public final LottieAnimationView animation;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /** The same views under the names their callers use. */
    public final Button bRewardedInterstitialStickerPack;
    public final ImageView ivRewardedInterstitialStickerPack;
    public final LottieAnimationView lavRewardedInterstitialStickerPack;
    /**
     * scrollableHost is kept only under this name; it has no generic field.
     */
    public final NestedScrollableHost nshVp2Container;
    public final TabLayout tlFragments;
    /**
     * The titleText argument, kept only here.
     */
    public final TextView tvToolBar;
    public final ViewPager2 vp2Fragments;

    /**
     * The two ConstraintLayout arguments are rootView first and the dropped contentLayout sixth;
     * swapping them at a call site still compiles.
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
        // Each alias is the same object as its generic field, for example
        // bRewardedInterstitialStickerPack and button are one Button.
        this.bRewardedInterstitialStickerPack = button;
        this.ivRewardedInterstitialStickerPack = icon;
        this.lavRewardedInterstitialStickerPack = animation;
        this.nshVp2Container = scrollableHost;
        this.tlFragments = tabLayout;
        this.tvToolBar = titleText;
        this.vp2Fragments = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
