/*
 * Inflates or binds one store pack row, collecting its fourteen child views by id. bind walks the
 * ids in a fixed order inside a labelled block. The first missing view breaks out with its id
 * still held in id, and the code after the block turns that id into a NullPointerException naming
 * the resource. The block returns only when every lookup succeeds, so the code after it runs only
 * on failure.
 */
package app.ui.binding;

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
 * Binding of item_pack_rectangle_sticker_pack (store pack row, view type 0).
 */
public final class ItemPackRectangleStickerPackBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivTray;
    public final @NonNull TextView tvName;
    public final @NonNull TextView tvPublisher;
    public final @NonNull ImageView ivStatus;
    public final @NonNull ImageView ivPreview1;
    public final @NonNull ImageView ivPreview2;
    public final @NonNull ImageView ivPreview3;
    public final @NonNull ImageView ivPreview4;
    public final @NonNull ImageView ivPlay1;
    public final @NonNull ImageView ivPlay2;
    public final @NonNull ImageView ivPlay3;
    public final @NonNull ImageView ivPlay4;
    public final @NonNull ImageView ivMore;
    public final @NonNull View bItem;

    /**
     * Public, and stores whatever it is given; only bind ensures that every field comes from the
     * same row and that none is null.
     */
    public ItemPackRectangleStickerPackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTray, @NonNull TextView tvName, @NonNull TextView tvPublisher, @NonNull ImageView ivStatus, @NonNull ImageView ivPreview1, @NonNull ImageView ivPreview2, @NonNull ImageView ivPreview3, @NonNull ImageView ivPreview4, @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2, @NonNull ImageView ivPlay3, @NonNull ImageView ivPlay4, @NonNull ImageView ivMore, @NonNull View bItem) {
        this.rootView = rootView;
        this.ivTray = ivTray;
        this.tvName = tvName;
        this.tvPublisher = tvPublisher;
        this.ivStatus = ivStatus;
        this.ivPreview1 = ivPreview1;
        this.ivPreview2 = ivPreview2;
        this.ivPreview3 = ivPreview3;
        this.ivPreview4 = ivPreview4;
        this.ivPlay1 = ivPlay1;
        this.ivPlay2 = ivPlay2;
        this.ivPlay3 = ivPlay3;
        this.ivPlay4 = ivPlay4;
        this.ivMore = ivMore;
        this.bItem = bItem;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackRectangleStickerPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that root is the row layout itself, then added to parent only on
        // request; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_pack_rectangle_sticker_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackRectangleStickerPackBinding bind(@NonNull View rootView) {
        // Assigned before each findViewById call, so breaking out leaves the id of the lookup that
        // failed.
        int id;
        // Every local is declared inside the block, so the block either returns a full binding or
        // breaks out with nothing built.
        missingId: {
            id = R.id.iv_tray;
            ImageView ivTray = rootView.findViewById(id);
            if (ivTray == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_publisher;
            TextView tvPublisher = rootView.findViewById(id);
            if (tvPublisher == null) {
                break missingId;
            }
            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }
            // All four preview slots are checked before any play marker. For example, if
            // iv_preview_3 and iv_play_1 are both absent, iv_preview_3 is the one reported.
            id = R.id.iv_preview_1;
            ImageView ivPreview1 = rootView.findViewById(id);
            if (ivPreview1 == null) {
                break missingId;
            }
            id = R.id.iv_preview_2;
            ImageView ivPreview2 = rootView.findViewById(id);
            if (ivPreview2 == null) {
                break missingId;
            }
            id = R.id.iv_preview_3;
            ImageView ivPreview3 = rootView.findViewById(id);
            if (ivPreview3 == null) {
                break missingId;
            }
            id = R.id.iv_preview_4;
            ImageView ivPreview4 = rootView.findViewById(id);
            if (ivPreview4 == null) {
                break missingId;
            }
            id = R.id.iv_play_1;
            ImageView ivPlay1 = rootView.findViewById(id);
            if (ivPlay1 == null) {
                break missingId;
            }
            id = R.id.iv_play_2;
            ImageView ivPlay2 = rootView.findViewById(id);
            if (ivPlay2 == null) {
                break missingId;
            }
            id = R.id.iv_play_3;
            ImageView ivPlay3 = rootView.findViewById(id);
            if (ivPlay3 == null) {
                break missingId;
            }
            id = R.id.iv_play_4;
            ImageView ivPlay4 = rootView.findViewById(id);
            if (ivPlay4 == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }
            // Checked last and kept as a plain View, so any view type found under b_item passes.
            id = R.id.b_item;
            View bItem = rootView.findViewById(id);
            if (bItem == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups returned views; the cast requires the row's
            // top element to be a ConstraintLayout.
            return new ItemPackRectangleStickerPackBinding((ConstraintLayout) rootView, ivTray, tvName, tvPublisher, ivStatus, ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPlay1, ivPlay2, ivPlay3, ivPlay4, ivMore, bItem);
        }
        // Reached only through a break, so id is the first absent view. A row lacking both
        // iv_status and iv_more reports iv_status, because the lookups stop at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        // Gives the same message text as the other bindings' missing-view errors.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
