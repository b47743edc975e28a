/*
 * Keeps the native ad layout's views as final fields, set by a public constructor that does no
 * lookup and no null check; both are left to the caller. getRoot returns rootView, the first
 * argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of the native ad layout included in dialog_download_sticker_pack; its root is the
 * NativeAdView itself.
 */
public final class IncludedBottomBinding {
    public final NativeAdView rootView;
    public final ImageView ivIcon;
    public final MediaView mvMedia;
    public final NativeAdView nav;
    public final TextView tvAction;
    public final TextView tvBody;
    public final TextView tvTitle;
    public final View vAction;

    public IncludedBottomBinding(NativeAdView rootView, ImageView ivIcon, MediaView mvMedia,
            NativeAdView nav, TextView tvAction, TextView tvBody, TextView tvTitle, View vAction) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.mvMedia = mvMedia;
        // nav is stored separately from rootView; nothing here requires the two to be the same
        // object.
        this.nav = nav;
        this.tvAction = tvAction;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
        this.vAction = vAction;
    }

    public NativeAdView getRoot() {
        return rootView;
    }
}
