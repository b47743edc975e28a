/*
 * Binds the main screen layout: four tab containers and a ViewPager2 for the pages. inflate
 * creates the layout and hands it to bind, which looks up twenty child ids in order and fails on
 * the first absent one. bind then casts each found view into the constructor slot with the same
 * index. Only the four tab containers, the sticker red-point image, the pager and the root are
 * kept as fields.
 */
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

public final class BannerPagerBinding {
    public final @NonNull ConstraintLayout clTabStore;

    public final @NonNull ConstraintLayout clTabSticker;

    public final @NonNull ConstraintLayout clTabCreate;

    public final @NonNull ConstraintLayout clTabMine;

    public final @NonNull ImageView ivStickerRedPoint;

    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ViewPager2 vp2Fragments;

    /**
     * Twenty-one positional arguments with long same-typed runs. rootView is first, then clTabStore
     * through clTabMine in order, and vp2Fragments is last.
     */
    public BannerPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTabStore,
            @NonNull ConstraintLayout clTabBar, @NonNull ConstraintLayout clTabSticker,
            @NonNull ConstraintLayout clTabCreate, @NonNull ConstraintLayout clTabMine,
            @NonNull ImageView ivStickerRedPoint, @NonNull ImageView ivTabStore,
            @NonNull ImageView ivTabSticker, @NonNull ImageView ivTabCreate,
            @NonNull ImageView ivTabMine, @NonNull LinearLayout llTabStore,
            @NonNull LinearLayout llTabSticker, @NonNull LinearLayout llTabCreate,
            @NonNull LinearLayout llTabMine, @NonNull ConstraintLayout clPager,
            @NonNull TextView tvTabStore, @NonNull TextView tvTabSticker,
            @NonNull TextView tvTabCreate, @NonNull TextView tvTabMine,
            @NonNull ViewPager2 vp2Fragments) {
        this.rootView = rootView;
        this.clTabStore = clTabStore;
        this.clTabSticker = clTabSticker;
        this.clTabCreate = clTabCreate;
        this.clTabMine = clTabMine;
        this.ivStickerRedPoint = ivStickerRedPoint;
        this.vp2Fragments = vp2Fragments;
    }

    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new layout itself, which bind needs as
        // its root; adding it through addView afterwards places it in the parent without changing
        // that return value.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerPagerBinding bind(@NonNull View root) {
        // The order of this array is the contract with the constructor call below: ids[i] must be
        // the id of the view that fills the argument right after rootView plus i. For instance
        // ids[4] is cl_tab_mine, so views[4] becomes clTabMine. Reordering only one side gives a
        // ClassCastException or quietly swaps two views of the same type.
        int[] ids = {R.id.cl_tab_store, R.id.cl_tab_bar, R.id.cl_tab_sticker, R.id.cl_tab_create,
                R.id.cl_tab_mine, R.id.iv_sticker_red_point, R.id.iv_tab_store, R.id.iv_tab_sticker,
                R.id.iv_tab_create, R.id.iv_tab_mine, R.id.ll_tab_store, R.id.ll_tab_sticker,
                R.id.ll_tab_create, R.id.ll_tab_mine, R.id.cl_pager, R.id.tv_tab_store,
                R.id.tv_tab_sticker, R.id.tv_tab_create, R.id.tv_tab_mine, R.id.vp2_fragments};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            // The loop throws at the first missing view, so later ids are not checked and the
            // message names only that one.
            if (views[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root is cast as well, so a root that is not a ConstraintLayout fails here even when
        // every child exists.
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
