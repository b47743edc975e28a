/*
 * Inflates or binds one brush-size row, finding the size image and the selection view by id and
 * failing fast with a NullPointerException that names the missing resource. Both inflate overloads
 * go through bind; the one-argument form passes no parent and never attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenranor.id.sticker.R;

/**
 * One brush size of the image editor (item_edit_image_draw_size): the size dot and its selection ring.
 */
public final class ItemEditImageDrawSizeBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivSize;
    public final @NonNull View vSize;

    public ItemEditImageDrawSizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSize, @NonNull View vSize) {
        this.rootView = rootView;
        this.ivSize = ivSize;
        this.vSize = vSize;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditImageDrawSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams until the row is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditImageDrawSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_image_draw_size, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null despite its
            // @Nullable mark.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditImageDrawSizeBinding bind(@NonNull View rootView) {
        ImageView ivSize = rootView.findViewById(R.id.iv_size);
        if (ivSize == null) {
            throw missing(rootView, R.id.iv_size);
        }
        View vSize = rootView.findViewById(R.id.v_size);
        if (vSize == null) {
            throw missing(rootView, R.id.v_size);
        }
        // The top element must be a ConstraintLayout; any other root throws a ClassCastException,
        // but only after both lookups have succeeded.
        return new ItemEditImageDrawSizeBinding((ConstraintLayout) rootView, ivSize, vSize);
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw missing(...) and the
     * compiler sees that branch end.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
