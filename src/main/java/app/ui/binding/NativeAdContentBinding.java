/*
 * Holds the parts of a native ad layout in which only the NativeAdView is required. The icon,
 * media, advertiser, body, headline and unit views may each be null, so callers must check each
 * before use. The rootView argument is not stored, and nativeAdView takes nav instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdContentBinding {
    public final @Nullable ImageView adAppIcon;

    public final @Nullable MediaView adMedia;

    public final @NonNull NativeAdView nativeAdView;

    public final @Nullable TextView adAdvertiser;

    public final @Nullable TextView adBody;

    public final @Nullable TextView adHeadline;

    public final @Nullable View adUnit;

    public NativeAdContentBinding(@NonNull NativeAdView rootView, @Nullable ImageView adAppIcon,
            @Nullable MediaView adMedia, @NonNull NativeAdView nav,
            @Nullable TextView adAdvertiser, @Nullable TextView adBody,
            @Nullable TextView adHeadline, @Nullable View adUnit) {
        this.adAppIcon = adAppIcon;
        this.adMedia = adMedia;
        this.nativeAdView = nav;
        this.adAdvertiser = adAdvertiser;
        this.adBody = adBody;
        this.adHeadline = adHeadline;
        this.adUnit = adUnit;
    }
}
