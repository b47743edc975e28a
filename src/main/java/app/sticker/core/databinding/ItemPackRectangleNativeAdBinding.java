/*
 * Holds the views of a native ad row. inflate builds the row, and bind looks up each required
 * child by ID and fails on the first one that is absent.
 */
package app.sticker.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenranor.id.sticker.R;

/**
 * Binding of item_pack_rectangle_native_ad (native ad row, view type 1).
 */
public final class ItemPackRectangleNativeAdBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull NativeAdView nav;
    public final @NonNull ImageView adIcon;
    public final @NonNull TextView tvTitle;
    public final @NonNull TextView tvBody;
    public final @NonNull TextView tvAction;
    public final @NonNull Button adCallToAction;

    /**
     * Takes views that were already found; bind is the usual way in, since it checks that each one
     * exists.
     */
    public ItemPackRectangleNativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdView nav, @NonNull ImageView adIcon, @NonNull TextView tvTitle, @NonNull TextView tvBody, @NonNull TextView tvAction, @NonNull Button adCallToAction) {
        this.rootView = rootView;
        this.nav = nav;
        this.adIcon = adIcon;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
        this.tvAction = tvAction;
        this.adCallToAction = adCallToAction;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackRectangleNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the row, not the parent, is returned and bound; parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pack_rectangle_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackRectangleNativeAdBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so after a break it names the first missing view.
        int id;
        // Every null lookup breaks out of this block to the throw below; the method returns only
        // when all six views are found.
        missingId: {
            id = R.id.nav;
            NativeAdView nav = rootView.findViewById(id);
            if (nav == null) {
                break missingId;
            }
            id = R.id.ad_icon;
            ImageView adIcon = rootView.findViewById(id);
            if (adIcon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_body;
            TextView tvBody = rootView.findViewById(id);
            if (tvBody == null) {
                break missingId;
            }
            id = R.id.tv_action;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }
            id = R.id.ad_call_to_action;
            Button adCallToAction = rootView.findViewById(id);
            if (adCallToAction == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout, or the cast throws.
            return new ItemPackRectangleNativeAdBinding((ConstraintLayout) rootView, nav, adIcon, tvTitle, tvBody, tvAction, adCallToAction);
        }
        // Turns the ID into its resource name so the message shows the layout ID, not a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at bind time instead of surfacing later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
