/*
 * Holds the add-sticker cell's root and its add button, both found and checked by inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.R;

/**
 * Binding of R.layout.item_add_sticker, the cell that adds a sticker to a pack.
 */
public final class ItemAddStickerBinding {
    public final ConstraintLayout rootView;
    public final Button bAdd;

    public ItemAddStickerBinding(ConstraintLayout rootView, Button bAdd) {
        this.rootView = rootView;
        this.bAdd = bAdd;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAddStickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply the layout params; the view
        // is then added by hand only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.item_add_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Button bAdd = root.findViewById(R.id.b_add);
        // When b_add is missing, inflation ends with a NullPointerException that carries the full
        // resource name.
        if (bAdd == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.b_add));
        }
        // The cast requires the layout's root to be a ConstraintLayout.
        return new ItemAddStickerBinding((ConstraintLayout) root, bAdd);
    }
}
