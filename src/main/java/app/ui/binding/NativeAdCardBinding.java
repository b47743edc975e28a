/*
 * Holds a native ad card's views as passed in; of the two Button arguments only the second,
 * actionButton, is stored, and contentLayout is dropped.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdCardBinding {
    public final CardView rootView;
    public final Button actionButton;
    public final ImageView icon;
    public final MediaView mediaView;
    /**
     * A NativeAdView field separate from rootView, which is the card.
     */
    public final NativeAdView adView;
    public final TextView title;
    public final TextView body;

    /**
     * No checks: the ad view, the media view and the texts are stored as given, nulls included.
     */
    public NativeAdCardBinding(CardView rootView, Button button, Button actionButton, ConstraintLayout contentLayout,
            ImageView icon, MediaView mediaView, NativeAdView adView, TextView title, TextView body) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.mediaView = mediaView;
        this.adView = adView;
        this.title = title;
        this.body = body;
    }

}
