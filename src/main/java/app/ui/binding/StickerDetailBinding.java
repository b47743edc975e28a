package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds typed references to views of one layout. Every field is final and set once in the
 * constructor, so a binding never switches to another view later.
 */
public final class StickerDetailBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull Button bUpgrade;

    public final @NonNull ImageView ivClose;

    public final @NonNull TextView tvCancel;

    public final @NonNull TextView tvPrice;

    public final @NonNull TextView tvPriceCurrencyCode;

    /**
     * Arguments are positional and several share a type (ImageView, TextView). Swapping two of
     * them still compiles but wires the wrong view.
     */
    public StickerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button bUpgrade,
            @NonNull ImageView ivClose, @NonNull ImageView ivStore,
            @NonNull ConstraintLayout v, @NonNull TextView tvCancel, @NonNull ImageView tvDiscount,
            @NonNull TextView tvDuration, @NonNull TextView tvPrice, @NonNull TextView tvPriceCurrencyCode,
            @NonNull TextView tvStore, @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.bUpgrade = bUpgrade;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvPrice = tvPrice;
        this.tvPriceCurrencyCode = tvPriceCurrencyCode;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
