/*
 * Wraps an inflated banner row whose root FrameLayout doubles as the ad container.
 */
package app.sticker.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zenranor.id.sticker.R;

/**
 * Binding of item_pack_banner_ad (banner ad row, view type 7).
 */
public final class ItemPackBannerAdBinding {
    public final @NonNull FrameLayout rootView;
    /**
     * Same object as rootView, since the container is the root itself.
     */
    public final @NonNull FrameLayout flAdContainer;

    public ItemPackBannerAdBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.flAdContainer = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that the row itself, not the parent, is bound; parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pack_banner_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackBannerAdBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ItemPackBannerAdBinding((FrameLayout) rootView);
    }
}
