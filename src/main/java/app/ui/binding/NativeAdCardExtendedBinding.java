/*
 * Holds a native ad card's views plus an extra text view, all as passed in; of the two Button
 * arguments only the second, actionButton, is stored, and contentLayout is dropped.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdCardExtendedBinding {
    public final CardView rootView;
    public final Button actionButton;
    public final ImageView icon;
    public final MediaView mediaView;
    public final NativeAdView adView;
    public final TextView title;
    public final TextView body;
    public final TextView extraText;

    /**
     * No lookups or null checks; every kept argument goes straight into its field.
     */
    public NativeAdCardExtendedBinding(CardView rootView, Button button, Button actionButton,
            ConstraintLayout contentLayout, ImageView icon, MediaView mediaView, NativeAdView adView, TextView title,
            TextView body, TextView extraText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.mediaView = mediaView;
        this.adView = adView;
        this.title = title;
        this.body = body;
        // extraText is the last argument, after body, and both are plain TextViews matched only by
        // position.
        this.extraText = extraText;
    }

}
