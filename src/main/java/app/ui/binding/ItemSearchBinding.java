/*
 * Wraps the item_search row. inflate builds the view detached and optionally adds it to a parent,
 * and bind resolves the preview image and the button over it by id. A failed lookup throws
 * NullPointerException naming the id. The image is checked before the button, so a row lacking
 * both reports iv_image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenranor.id.sticker.R;

/**
 * Image search result row (item_search): preview and a button over it.
 */
public final class ItemSearchBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivImage;
    public final @NonNull Button bImage;

    private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull Button bImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.bImage = bImage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps the row as the return value, so bind always
        // gets the row and never the parent.
        View root = inflater.inflate(R.layout.item_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchBinding bind(@NonNull View rootView) {
        ImageView ivImage = rootView.findViewById(R.id.iv_image);
        if (ivImage == null) {
            throw missing(rootView, R.id.iv_image);
        }
        Button bImage = rootView.findViewById(R.id.b_image);
        if (bImage == null) {
            throw missing(rootView, R.id.b_image);
        }
        // The cast means item_search must keep a ConstraintLayout at its top. getRoot returns this
        // same object.
        return new ItemSearchBinding((ConstraintLayout) rootView, ivImage, bImage);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
