package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost;

/**
 * Binding of fragment_store: the rewarded-pack button, icon and animation, the tabs and the pager.
 */
public final class LottieTabsBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull Button bRewardedInterstitialStickerPack;
    public final @NonNull ImageView ivRewardedInterstitialStickerPack;
    public final @NonNull LottieAnimationView lavRewardedInterstitialStickerPack;
    public final @NonNull NestedScrollableHost nshVp2Container;
    public final @NonNull TabLayout tlFragments;
    public final @NonNull TextView tvToolBar;
    public final @NonNull ViewPager2 vp2Fragments;

    public LottieTabsBinding(ConstraintLayout rootView, Button button, ImageView icon, LottieAnimationView animation,
            NestedScrollableHost scrollableHost, ConstraintLayout contentLayout, TabLayout tabLayout,
            TextView titleText, ViewPager2 viewPager) {
        this.rootView = rootView;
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
