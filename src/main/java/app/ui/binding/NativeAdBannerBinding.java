/*
 * Finds and holds the views of a native ad banner whose root is itself a NativeAdView. bind looks
 * up seven children in a fixed order and casts the root. It then passes that root into the
 * constructor twice, as rootView and as nav. The constructor stores each kept view under a layout
 * name and an alias, so many fields point at the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenranor.id.sticker.R;

public final class NativeAdBannerBinding {
    public final @NonNull NativeAdView rootView;

    public final @NonNull Button adAction;

    public final @NonNull ImageView adImage;

    public final @NonNull MediaView adMedia;

    public final @NonNull NativeAdView nativeAdView;

    public final @NonNull TextView adSubtitle;

    public final @NonNull TextView adTitle;

    public final @NonNull View v;

    /** The same views under the names AdManager uses. */
    public final @NonNull NativeAdView adView;

    public final @NonNull NativeAdView adContainer;

    public final @NonNull ImageView iconImage;

    public final @NonNull TextView titleText;

    public final @NonNull TextView bodyText;

    public final @NonNull MediaView mediaView;

    public final @NonNull Button actionButton;

    /**
     * From bind, rootView and nav are the same object, which makes rootView, adView, nativeAdView
     * and adContainer four names for one NativeAdView. adBanner and clAdContent are accepted but
     * not stored.
     */
    public NativeAdBannerBinding(@NonNull NativeAdView rootView, @NonNull Button adAction,
            @NonNull Button adBanner, @NonNull ConstraintLayout clAdContent,
            @NonNull ImageView adImage, @NonNull MediaView adMedia,
            @NonNull NativeAdView nav, @NonNull TextView adSubtitle, @NonNull TextView adTitle,
            @NonNull View v) {
        this.rootView = rootView;
        this.adAction = adAction;
        this.adImage = adImage;
        this.adMedia = adMedia;
        this.nativeAdView = nav;
        this.adSubtitle = adSubtitle;
        this.adTitle = adTitle;
        this.v = v;
        this.adView = rootView;
        this.adContainer = nav;
        // As filled by bind, iconImage is the iv_icon view, titleText is tv_title, bodyText is
        // tv_body, mediaView is mv_media and actionButton is b_action.
        this.iconImage = adImage;
        this.titleText = adTitle;
        this.bodyText = adSubtitle;
        this.mediaView = adMedia;
        this.actionButton = adAction;
    }

    @NonNull
    public static NativeAdBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves the id that failed. For
        // example, if cl_ad_content is missing, the message names it, and iv_icon through v_action
        // are never searched.
        missingId: {
            id = R.id.b_action;
            Button adAction = rootView.findViewById(id);
            if (adAction == null) {
                break missingId;
            }

            id = R.id.b_banner;
            Button adBanner = rootView.findViewById(id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.cl_ad_content;
            ConstraintLayout clAdContent = rootView.findViewById(id);
            if (clAdContent == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView adImage = rootView.findViewById(id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.mv_media;
            MediaView adMedia = rootView.findViewById(id);
            if (adMedia == null) {
                break missingId;
            }

            // The root is cast instead of looked up, so a root that is not a NativeAdView throws
            // ClassCastException here, after the first five lookups have passed.
            NativeAdView nav = (NativeAdView) rootView;

            id = R.id.tv_body;
            TextView adSubtitle = rootView.findViewById(id);
            if (adSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView adTitle = rootView.findViewById(id);
            if (adTitle == null) {
                break missingId;
            }

            id = R.id.v_action;
            View v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            return new NativeAdBannerBinding(nav, adAction, adBanner, clAdContent, adImage,
                    adMedia, nav, adSubtitle, adTitle, v);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
