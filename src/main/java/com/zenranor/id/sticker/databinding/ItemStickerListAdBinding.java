/*
 * Inflates item_sticker_list_ad, the native ad row, and holds the NativeAdView and the views for
 * the ad's icon, headline, body, media and call to action. bind looks the seven views up in order
 * under the root and throws a NullPointerException naming the first one absent. A returned binding
 * therefore always has all seven.
 */
package com.zenranor.id.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenranor.id.sticker.R;

/**
 * Native ad row of the sticker lists (item_sticker_list_ad).
 */
public final class ItemStickerListAdBinding {
    public final @NonNull ConstraintLayout rootView;
    /**
     * The ad container from the Google Mobile Ads SDK; the asset views below are found by
     * searching the whole root, not only this view.
     */
    public final @NonNull NativeAdView nav;
    public final @NonNull ImageView icon;
    public final @NonNull TextView tvTitle;
    public final @NonNull TextView tvBody;
    /**
     * The SDK's view for an ad's main image or video.
     */
    public final @NonNull MediaView mediaView;
    /**
     * The row has both a Button and a separate TextView for the action, and each must exist in the
     * layout or bind fails.
     */
    public final @NonNull Button actionButton;
    public final @NonNull TextView tvAction;

    private ItemStickerListAdBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdView nav, @NonNull ImageView icon, @NonNull TextView tvTitle, @NonNull TextView tvBody, @NonNull MediaView mediaView, @NonNull Button actionButton, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.nav = nav;
        this.icon = icon;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
        this.mediaView = mediaView;
        this.actionButton = actionButton;
        this.tvAction = tvAction;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerListAdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout params are ignored until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerListAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sticker_list_ad, parent, false);
        // addView on a null parent throws, so attachToParent true needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerListAdBinding bind(@NonNull View rootView) {
        NativeAdView nav = rootView.findViewById(R.id.nav);
        if (nav == null) {
            throw missing(rootView, R.id.nav);
        }
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw missing(rootView, R.id.icon);
        }
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tv_title);
        }
        TextView tvBody = rootView.findViewById(R.id.tv_body);
        if (tvBody == null) {
            throw missing(rootView, R.id.tv_body);
        }
        MediaView mediaView = rootView.findViewById(R.id.media_view);
        if (mediaView == null) {
            throw missing(rootView, R.id.media_view);
        }
        Button actionButton = rootView.findViewById(R.id.action_button);
        if (actionButton == null) {
            throw missing(rootView, R.id.action_button);
        }
        TextView tvAction = rootView.findViewById(R.id.tv_action);
        if (tvAction == null) {
            throw missing(rootView, R.id.tv_action);
        }
        // The root cast requires a ConstraintLayout at the top of the layout.
        return new ItemStickerListAdBinding((ConstraintLayout) rootView, nav, icon, tvTitle, tvBody, mediaView, actionButton, tvAction);
    }

    /**
     * Returns rather than throws, so each check reads throw missing(...); the message carries the
     * id's resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
