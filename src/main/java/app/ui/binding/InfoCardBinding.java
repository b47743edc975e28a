/*
 * Holds an info card's views under layout-style names and under alias names, where each alias is
 * one of the same view objects rather than a separate view. The caller passes all nine views in;
 * this class does no lookup.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoCardBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView ivAction;

    public final @NonNull TextView tlDescription;

    public final @NonNull TextView tvTitle;

    public final @NonNull TextView tvType;

    public final @NonNull TextView tvVersion;

    /**
     * The same views under the names the still-image preview uses: titleText is tv_add_emoji,
     * subtitleText tv_crop_and_rotate, bodyText tv_done and footerText tv_edit.
     */
    public final @NonNull ImageView iconImage;
    public final @NonNull LinearLayout titleLayout;
    public final @NonNull RelativeLayout doneLayout;
    public final @NonNull TextView titleText;
    public final @NonNull TextView subtitleText;
    public final @NonNull TextView bodyText;
    public final @NonNull TextView footerText;
    public final @NonNull TextView headerText;

    public InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAction,
            @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
            @NonNull TextView tlDescription, @NonNull TextView tvTitle, @NonNull TextView tvType,
            @NonNull TextView tvVersion, @NonNull TextView textView) {
        // The aliases map as follows: iconImage is ivAction, titleText is tlDescription,
        // subtitleText is tvTitle, bodyText is tvType and footerText is tvVersion. So setting text
        // through tvTitle also changes subtitleText.
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.tlDescription = tlDescription;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvVersion = tvVersion;
        this.iconImage = ivAction;
        // The linear layout, the relative layout and the last text view have only alias fields:
        // titleLayout, doneLayout and headerText.
        this.titleLayout = linearLayout;
        this.doneLayout = relativeLayout;
        this.titleText = tlDescription;
        this.subtitleText = tvTitle;
        this.bodyText = tvType;
        this.footerText = tvVersion;
        this.headerText = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
