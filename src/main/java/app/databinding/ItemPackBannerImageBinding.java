/*
 * Holds one banner page's root, its image view and its clickable view. The binding is built either
 * by inflating item_pack_banner_image or by calling bind on an existing view. inflate calls bind
 * after the optional attach, so both paths share the same lookup and the same error for a missing
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenranor.id.sticker.R;

/**
 * Binding of item_pack_banner_image (one banner page).
 */
public final class ItemPackBannerImageBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivBanner;
    public final @NonNull View bBanner;

    public ItemPackBannerImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner, @NonNull View bBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.bBanner = bBanner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackBannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pack_banner_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackBannerImageBinding bind(@NonNull View rootView) {
        // id keeps the last ID looked up, so after a break it names the view that was missing.
        int id;
        // The labeled block lets each failed lookup jump to the single throw below with break, so
        // the throw is not repeated for every view.
        missingId: {
            id = R.id.iv_banner;
            ImageView ivBanner = rootView.findViewById(id);
            if (ivBanner == null) {
                break missingId;
            }
            id = R.id.b_banner;
            View bBanner = rootView.findViewById(id);
            if (bBanner == null) {
                break missingId;
            }
            // Reached only when both views exist. rootView must be a ConstraintLayout, or the cast
            // throws.
            return new ItemPackBannerImageBinding((ConstraintLayout) rootView, ivBanner, bBanner);
        }
        // getResourceName returns the full resource name, which makes the error message name the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
