/*
 * Wraps the item_search_ad layout in one object holding its root and six child views, so a native
 * ad row is filled without repeated lookups. Both inflate overloads end in bind, which looks up
 * each view by id in a fixed order and stops at the first one absent. The one-argument inflate
 * passes no parent, so the row is never attached.
 */
package app.ui.binding;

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
 * Native ad row of the image search (item_search_ad).
 */
public final class ItemSearchAdBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull NativeAdView nav;
    public final @NonNull ImageView ivIcon;
    public final @NonNull TextView tvTitle;
    public final @NonNull TextView tvBody;
    public final @NonNull MediaView mvMedia;
    public final @NonNull Button bItem;

    private ItemSearchAdBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdView nav, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvBody, @NonNull MediaView mvMedia, @NonNull Button bItem) {
        this.rootView = rootView;
        this.nav = nav;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
        this.mvMedia = mvMedia;
        this.bItem = bItem;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so its layout params apply to the row. Attaching is done by
        // hand below, so the returned view is always the row itself and not the parent.
        View root = inflater.inflate(R.layout.item_search_ad, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAdBinding bind(@NonNull View rootView) {
        // The checks run nav, icon, title, body, media, then button. If several views are absent,
        // only the first in this order is reported.
        NativeAdView nav = rootView.findViewById(R.id.nav);
        if (nav == null) {
            throw missing(rootView, R.id.nav);
        }
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        if (ivIcon == null) {
            throw missing(rootView, R.id.iv_icon);
        }
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tv_title);
        }
        TextView tvBody = rootView.findViewById(R.id.tv_body);
        if (tvBody == null) {
            throw missing(rootView, R.id.tv_body);
        }
        MediaView mvMedia = rootView.findViewById(R.id.mv_media);
        if (mvMedia == null) {
            throw missing(rootView, R.id.mv_media);
        }
        Button bItem = rootView.findViewById(R.id.b_item);
        if (bItem == null) {
            throw missing(rootView, R.id.b_item);
        }
        // The root must itself be a ConstraintLayout. Any other root type fails here with
        // ClassCastException, even after all six lookups have passed.
        return new ItemSearchAdBinding((ConstraintLayout) rootView, nav, ivIcon, tvTitle, tvBody, mvMedia, bItem);
    }

    /**
     * getResourceName gives the full name. For example, a missing b_item reports "Missing required
     * view with ID: com.zenranor.id.sticker:id/b_item".
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
