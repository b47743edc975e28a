package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.zenranor.id.sticker.R;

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

    /** The same views under the names their callers use. */
    public final @NonNull ConstraintLayout clTabStore;
    public final @NonNull ConstraintLayout clTabSticker;
    public final @NonNull ConstraintLayout clTabCreate;
    public final @NonNull ConstraintLayout clTabMine;
    public final @NonNull ImageView ivStickerRedPoint;
    public final @NonNull ViewPager2 vp2Fragments;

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
        this.clTabStore = cl0;
        this.clTabSticker = cl2;
        this.clTabCreate = cl3;
        this.clTabMine = cl4;
        this.ivStickerRedPoint = ivTag;
        this.vp2Fragments = vp;
    }

    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerPagerBinding bind(@NonNull View root) {
        int[] ids = {R.id.cl_tab_store, R.id.cl_tab_bar, R.id.cl_tab_sticker, R.id.cl_tab_create,
                R.id.cl_tab_mine, R.id.iv_sticker_red_point, R.id.iv_tab_store, R.id.iv_tab_sticker,
                R.id.iv_tab_create, R.id.iv_tab_mine, R.id.ll_tab_store, R.id.ll_tab_sticker,
                R.id.ll_tab_create, R.id.ll_tab_mine, R.id.cl_pager, R.id.tv_tab_store,
                R.id.tv_tab_sticker, R.id.tv_tab_create, R.id.tv_tab_mine, R.id.vp2_fragments};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new BannerPagerBinding((ConstraintLayout) root, (ConstraintLayout) views[0],
                (ConstraintLayout) views[1], (ConstraintLayout) views[2], (ConstraintLayout) views[3],
                (ConstraintLayout) views[4], (ImageView) views[5], (ImageView) views[6],
                (ImageView) views[7], (ImageView) views[8], (ImageView) views[9],
                (LinearLayout) views[10], (LinearLayout) views[11], (LinearLayout) views[12],
                (LinearLayout) views[13], (ConstraintLayout) views[14], (TextView) views[15],
                (TextView) views[16], (TextView) views[17], (TextView) views[18],
                (ViewPager2) views[19]);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
