/*
 * Turns a rectangle native ad view into fields in one step. bind casts the root to NativeAdView,
 * then fetches the icon, title, body, action text and action area through
 * FragmentStickerPackBinding.find. The binding keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenranor.id.sticker.R;

/**
 * Binding of R.layout.view_rectangle_native_ad, included by the pack and sticker manager screens.
 * Its root is the NativeAdView itself.
 */
public final class RectangleNativeAdBinding {
    public final NativeAdView nav;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvBody;
    public final TextView tvAction;
    public final View vAction;

    public RectangleNativeAdBinding(NativeAdView nav, ImageView ivIcon, TextView tvTitle,
            TextView tvBody, TextView tvAction, View vAction) {
        this.nav = nav;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
        this.tvAction = tvAction;
        this.vAction = vAction;
    }

    public NativeAdView getRoot() {
        return nav;
    }

    public static RectangleNativeAdBinding bind(View rootView) {
        // Java evaluates arguments left to right, so the cast runs first. A root that is not a
        // NativeAdView fails with ClassCastException before any child is looked up.
        return new RectangleNativeAdBinding((NativeAdView) rootView,
                FragmentStickerPackBinding.find(rootView, R.id.iv_icon),
                FragmentStickerPackBinding.find(rootView, R.id.tv_title),
                FragmentStickerPackBinding.find(rootView, R.id.tv_body),
                FragmentStickerPackBinding.find(rootView, R.id.tv_action),
                FragmentStickerPackBinding.find(rootView, R.id.v_action));
    }
}
