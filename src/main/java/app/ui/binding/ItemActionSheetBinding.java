/*
 * Holds one action sheet row's root LinearLayout, its item text and its bottom line image, all set
 * once by the constructor from views the caller has already found. getRoot returns that root for
 * adding to a parent.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of layout item_action_sheet: root, item text and bottom line; nothing is dropped.
 */
public final class ItemActionSheetBinding {
    public final LinearLayout rootView;
    public final TextView tvItem;
    public final ImageView vItemBottomLine;

    public ItemActionSheetBinding(LinearLayout rootView, TextView tvItem, ImageView vItemBottomLine) {
        this.rootView = rootView;
        this.tvItem = tvItem;
        this.vItemBottomLine = vItemBottomLine;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
