/*
 * Inflates the pack banner item and keeps its Banner under two field names, banner and bBanner,
 * which are the same object. inflate builds the layout and adds it to the parent if asked. It then
 * checks that the banner and its NestedScrollableHost wrapper are present before returning the
 * binding.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost;
import com.youth.banner.Banner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.zenranor.id.sticker.R;

public final class BannerHostBinding {

    public final @NonNull Banner banner;

    @NonNull
    public final ConstraintLayout rootView;

    /** banner under the name the pack list uses. */
    public final @NonNull Banner bBanner;

    /**
     * scrollHost must exist for inflate to succeed, but it is not stored.
     */
    public BannerHostBinding(@NonNull ConstraintLayout rootView,
                              @NonNull Banner banner,
                              @NonNull NestedScrollableHost scrollHost) {
        this.rootView = rootView;
        this.banner = banner;
        this.bBanner = banner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the new layout itself; attaching by hand
        // afterwards keeps root pointing at the item rather than at parent.
        View root = inflater.inflate(R.layout.item_pack_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id being checked, so on failure the message names the first missing
        // view: b_banner if the banner is absent, otherwise nsh_banner.
        int id = R.id.b_banner;
        Banner banner = root.findViewById(id);
        if (banner != null) {
            id = R.id.nsh_banner;
            NestedScrollableHost scrollHost = root.findViewById(id);
            if (scrollHost != null) {
                return new BannerHostBinding((ConstraintLayout) root, banner, scrollHost);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
