/*
 * Finds and holds the views of an ad list item, whose root must be a ConstraintLayout containing a
 * NativeAdView. bind looks each required child up by id. The constructor then stores each child
 * twice, once under the layout name and once under an alias, so both names point at the same view
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenranor.id.sticker.R;

public final class AdItemBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull Button adAction;

    public final @NonNull ImageView adGif;

    public final @NonNull NativeAdView adView;

    public final @NonNull TextView adType;

    public final @NonNull View v;

    /** The same views under the names the mine screen uses. */
    public final @NonNull ImageView iconImage;

    public final @NonNull TextView titleText;

    public final @NonNull Button actionButton;

    public AdItemBinding(@NonNull ConstraintLayout rootView,
                          @NonNull Button adAction,
                          @NonNull ImageView adGif,
                          @NonNull NativeAdView adView,
                          @NonNull TextView adType,
                          @NonNull View v) {
        this.rootView = rootView;
        this.adAction = adAction;
        this.adGif = adGif;
        this.adView = adView;
        this.adType = adType;
        this.v = v;
        // iconImage is adGif, titleText is adType and actionButton is adAction, so a change
        // through either name affects the same view.
        this.iconImage = adGif;
        this.titleText = adType;
        this.actionButton = adAction;
    }

    /**
     * Each lookup first stores its id in id, so a break out of the labeled block leaves the
     * failing id for the message below. For example, if iv_ad is absent the lookup stops there and
     * nav_ad onward is never searched. The root is cast without a check, so a root of another type
     * raises ClassCastException.
     */
    @NonNull
    public static AdItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.b_ad;
            Button adAction = rootView.findViewById(id);
            if (adAction == null) {
                break missingId;
            }

            id = R.id.iv_ad;
            ImageView adGif = rootView.findViewById(id);
            if (adGif == null) {
                break missingId;
            }

            id = R.id.nav_ad;
            NativeAdView adView = rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }
            id = R.id.tv_ad;
            TextView adType = rootView.findViewById(id);
            if (adType == null) {
                break missingId;
            }

            id = R.id.v_ad;
            View v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            return new AdItemBinding((ConstraintLayout) rootView,
                    adAction, adGif, adView, adType, v);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
