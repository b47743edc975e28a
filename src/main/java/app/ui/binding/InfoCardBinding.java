package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The still-image preview (dialog_preview_image): the image and its actions. titleText is
 * tv_add_emoji, subtitleText tv_crop_and_rotate, bodyText tv_done and footerText tv_edit, in the
 * order the constructor takes them.
 */
public final class InfoCardBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView iconImage;
    public final @NonNull LinearLayout titleLayout;
    public final @NonNull RelativeLayout doneLayout;
    public final @NonNull TextView titleText;
    public final @NonNull TextView subtitleText;
    public final @NonNull TextView bodyText;
    public final @NonNull TextView footerText;
    public final @NonNull TextView headerText;

    public InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull LinearLayout titleLayout, @NonNull RelativeLayout doneLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView bodyText,
            @NonNull TextView footerText, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleLayout = titleLayout;
        this.doneLayout = doneLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.headerText = headerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
