/*
 * Binds a native ad cell. inflate builds the layout, and bind finds its four required children by
 * ID and throws, naming the first one that is missing.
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
 * Binding of item_pack_square_native_ad (native ad cell, view type 3).
 */
public final class ItemPackSquareNativeAdBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull NativeAdView nav;
    public final @NonNull ImageView icon;
    public final @NonNull TextView tvTitle;
    public final @NonNull Button callToAction;

    /**
     * Stores views that were already found; bind checks that they exist before calling this.
     */
    public ItemPackSquareNativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdView nav, @NonNull ImageView icon, @NonNull TextView tvTitle, @NonNull Button callToAction) {
        this.rootView = rootView;
        this.nav = nav;
        this.icon = icon;
        this.tvTitle = tvTitle;
        this.callToAction = callToAction;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackSquareNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that the cell itself is bound; parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pack_square_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackSquareNativeAdBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the ID that was not found.
        int id;
        // Any null lookup leaves this block for the throw; the method returns only when all four
        // views are found.
        missingId: {
            id = R.id.nav;
            NativeAdView nav = rootView.findViewById(id);
            if (nav == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.call_to_action;
            Button callToAction = rootView.findViewById(id);
            if (callToAction == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws.
            return new ItemPackSquareNativeAdBinding((ConstraintLayout) rootView, nav, icon, tvTitle, callToAction);
        }
        // The resource name makes the message name the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
