package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost;
import com.youth.banner.Banner;

/**
 * Root layout holding a Banner.
 */
public final class BannerHostBinding {

    public final @NonNull Banner banner;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * All three arguments must be non-null, including scrollHost.
     */
    public BannerHostBinding(@NonNull ConstraintLayout rootView,
                              @NonNull Banner banner,
                              @NonNull NestedScrollableHost scrollHost) {
        this.rootView = rootView;
        this.banner = banner;
    }
}
