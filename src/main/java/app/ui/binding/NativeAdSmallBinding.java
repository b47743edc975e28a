/*
 * Holds six views: the root, an action button, two images, a title and a divider, with every
 * argument stored as given and no checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class NativeAdSmallBinding {
    public final ConstraintLayout rootView;
    public final Button actionButton;
    public final ImageView image;
    public final ImageView badge;
    public final TextView title;
    public final View divider;

    /**
     * image and badge are both ImageViews matched only by position, image first.
     */
    public NativeAdSmallBinding(ConstraintLayout rootView, Button actionButton, ImageView image, ImageView badge,
            TextView title, View divider) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.image = image;
        this.badge = badge;
        this.title = title;
        this.divider = divider;
    }
}
