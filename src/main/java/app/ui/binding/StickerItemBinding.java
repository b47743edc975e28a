/*
 * Holds a sticker item's views. inflate creates the item layout and looks up its five required
 * views itself, with no separate bind method. The public constructor stores the buttons and images
 * as given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.R;

public final class StickerItemBinding {
    public final ConstraintLayout rootView;
    public final Button deleteButton;
    public final Button stickerButton;
    public final ImageView deleteIcon;
    public final ImageView playIcon;
    public final ImageView stickerImage;

    /**
     * deleteButton, stickerButton and the three images are matched only by position.
     */
    public StickerItemBinding(ConstraintLayout rootView, Button deleteButton, Button stickerButton,
            ImageView deleteIcon, ImageView playIcon, ImageView stickerImage) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.stickerButton = stickerButton;
        this.deleteIcon = deleteIcon;
        this.playIcon = playIcon;
        this.stickerImage = stickerImage;
    }

    public static StickerItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params; addView attaches
        // the root when asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.item_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup, so after the nested checks it holds the id that was
        // not found. Example: with b_delete and b_sticker present but iv_delete absent, id is
        // R.id.iv_delete and the message names it.
        int id = R.id.b_delete;
        Button bDelete = root.findViewById(R.id.b_delete);
        if (bDelete != null) {
            id = R.id.b_sticker;
            Button bSticker = root.findViewById(R.id.b_sticker);
            if (bSticker != null) {
                id = R.id.iv_delete;
                ImageView ivDelete = root.findViewById(R.id.iv_delete);
                if (ivDelete != null) {
                    id = R.id.iv_play;
                    ImageView ivPlay = root.findViewById(R.id.iv_play);
                    if (ivPlay != null) {
                        id = R.id.iv_sticker;
                        ImageView ivSticker = root.findViewById(R.id.iv_sticker);
                        if (ivSticker != null) {
                            // The cast requires the item root to be a ConstraintLayout.
                            return new StickerItemBinding((ConstraintLayout) root, bDelete, bSticker,
                                    ivDelete, ivPlay, ivSticker);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
