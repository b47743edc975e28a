/*
 * Groups native ad views handed in by the caller into final fields; nothing here inflates or looks
 * up views. The NativeAdView argument fills both root and nativeAdView, so root is the same
 * container typed as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The native ad views of the sticker detail screen, as one group; root and nativeAdView are the
 * same NativeAdView.
 */
public final class IncludedToolbarBinding {
    public final @NonNull View root;
    public final @NonNull NativeAdView nativeAdView;
    public final @NonNull ImageView icon;
    public final @NonNull TextView tvTitle;
    public final @NonNull TextView tvBody;
    /**
     * callToActionView is a Button and tvAction is a separate TextView; both are stored exactly as
     * given.
     */
    public final @NonNull Button callToActionView;
    public final @NonNull TextView tvAction;

    public IncludedToolbarBinding(@NonNull NativeAdView nativeAdView, @NonNull ImageView icon,
            @NonNull TextView tvTitle, @NonNull TextView tvBody, @NonNull Button callToActionView,
            @NonNull TextView tvAction) {
        this.root = nativeAdView;
        this.nativeAdView = nativeAdView;
        this.icon = icon;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
        this.callToActionView = callToActionView;
        this.tvAction = tvAction;
    }
}
