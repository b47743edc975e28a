package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stores root, text and icon; nothing is dropped.
 */
public final class ItemRowBinding {
    public final LinearLayout rootView;
    public final TextView text;
    public final ImageView icon;

    public ItemRowBinding(LinearLayout rootView, TextView text, ImageView icon) {
        this.rootView = rootView;
        this.text = text;
        this.icon = icon;
    }
}
