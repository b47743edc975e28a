// Stand-in for Google Mobile Ads' banner view (play-services-ads is not served here): a plain FrameLayout that shows no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size is dropped; the SDK keeps it for getAdSize.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad server is reached, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
