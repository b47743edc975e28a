/*
 * Holds a pack detail layout: an apply button, a container, three images (ivGif, ivPfp, ivQrcode)
 * and texts for action, name and price, all as final fields.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PackDetailBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull Button bApply;

    public final @NonNull ConstraintLayout cl;

    public final @NonNull ImageView ivGif;

    public final @NonNull ImageView ivPfp;

    public final @NonNull ImageView ivQrcode;

    public final @NonNull TextView tvAction;

    public final @NonNull TextView tvName;

    public final @NonNull TextView tvPrice;

    /**
     * The bAction argument is accepted but has no field. Every other argument, including rootView,
     * is stored under its own name. Views are passed in, never looked up here.
     */
    public PackDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction,
            @NonNull Button bApply, @NonNull ConstraintLayout cl, @NonNull ImageView ivGif,
            @NonNull ImageView ivPfp, @NonNull ImageView ivQrcode, @NonNull TextView tvAction,
            @NonNull TextView tvName, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.bApply = bApply;
        this.cl = cl;
        this.ivGif = ivGif;
        this.ivPfp = ivPfp;
        this.ivQrcode = ivQrcode;
        this.tvAction = tvAction;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }
}
