/*
 * Binds a sticker pack cell. inflate builds it, and bind finds the tray image, play icon, name and
 * item view by ID, throwing with the name of the first missing ID.
 */
package app.sticker.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenranor.id.sticker.R;

/**
 * Binding of item_pack_square_sticker_pack (filler pack cell, view type 2).
 */
public final class ItemPackSquareStickerPackBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivTray;
    public final @NonNull ImageView ivPlay;
    public final @NonNull TextView tvName;
    /**
     * Typed only as View, so any view class under b_item passes the lookup.
     */
    public final @NonNull View bItem;

    public ItemPackSquareStickerPackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTray, @NonNull ImageView ivPlay, @NonNull TextView tvName, @NonNull View bItem) {
        this.rootView = rootView;
        this.ivTray = ivTray;
        this.ivPlay = ivPlay;
        this.tvName = tvName;
        this.bItem = bItem;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackSquareStickerPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind gets the cell; with attachToParent true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.item_pack_square_sticker_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackSquareStickerPackBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it is the one that was not found.
        int id;
        // A null lookup breaks to the throw; the return is reached only when all four views are
        // found.
        missingId: {
            id = R.id.iv_tray;
            ImageView ivTray = rootView.findViewById(id);
            if (ivTray == null) {
                break missingId;
            }
            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.b_item;
            View bItem = rootView.findViewById(id);
            if (bItem == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout, which throws for any other root type.
            return new ItemPackSquareStickerPackBinding((ConstraintLayout) rootView, ivTray, ivPlay, tvName, bItem);
        }
        // The resource name of the missing ID goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
