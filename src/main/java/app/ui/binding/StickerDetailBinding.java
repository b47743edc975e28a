/*
 * Holds a sticker detail layout: a root, an apply button, an image and three texts, each also
 * reachable under a second alias name. Views are passed in; nothing is looked up here.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StickerDetailBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull Button bApply;

    public final @NonNull ImageView ivImage;

    public final @NonNull TextView tvTitle;

    public final @NonNull TextView tvName;

    public final @NonNull TextView tvCategory;

    /** The same views under the names their callers use. */
    public final @NonNull Button bUpgrade;
    public final @NonNull ImageView ivClose;
    public final @NonNull TextView tvCancel;
    public final @NonNull TextView tvPrice;
    public final @NonNull TextView tvPriceCurrencyCode;

    /**
     * The aliases go bApply to bUpgrade, ivImage to ivClose, tvTitle to tvCancel, tvName to
     * tvPrice and tvCategory to tvPriceCurrencyCode. The tvPrice argument is not stored, so the
     * tvPrice field shows the tvName view. ivLoveFavorite, v, tvType, tvVersion and tvCount are
     * also dropped.
     */
    public StickerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button bApply,
            @NonNull ImageView ivImage, @NonNull ImageView ivLoveFavorite,
            @NonNull ConstraintLayout v, @NonNull TextView tvTitle, @NonNull ImageView tvType,
            @NonNull TextView tvVersion, @NonNull TextView tvName, @NonNull TextView tvCategory,
            @NonNull TextView tvCount, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.bApply = bApply;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvName = tvName;
        this.tvCategory = tvCategory;
        this.bUpgrade = bApply;
        this.ivClose = ivImage;
        this.tvCancel = tvTitle;
        this.tvPrice = tvName;
        this.tvPriceCurrencyCode = tvCategory;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
