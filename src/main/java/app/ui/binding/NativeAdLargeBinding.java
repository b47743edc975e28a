/*
 * Holds a large native ad layout's views as given; contentLayout is accepted but dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLargeBinding {
    public final NativeAdView rootView;
    public final Button callToAction;
    public final ImageView icon;
    /**
     * rootView and adView are both NativeAdView arguments, first and fifth, and are kept as two
     * fields even when they are the same view.
     */
    public final NativeAdView adView;
    public final TextView headline;
    public final View divider;

    public NativeAdLargeBinding(NativeAdView rootView, Button callToAction, ConstraintLayout contentLayout,
            ImageView icon, NativeAdView adView, TextView headline, View divider) {
        this.rootView = rootView;
        this.callToAction = callToAction;
        this.icon = icon;
        this.adView = adView;
        this.headline = headline;
        this.divider = divider;
    }

}
