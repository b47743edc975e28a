/*
 * Inflates the unlock dialog layout and holds its root and its unlock button. inflate always
 * inflates without attaching and adds the root to parent only when attachToParent is true. A
 * missing b_unlock view throws a NullPointerException that names the ID, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.R;

/**
 * Binding of R.layout.dialog_unlock_sticker.
 */
public final class DialogUnlockStickerBinding {
    public final ConstraintLayout rootView;
    public final Button bUnlock;

    public DialogUnlockStickerBinding(ConstraintLayout rootView, Button bUnlock) {
        this.rootView = rootView;
        this.bUnlock = bUnlock;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogUnlockStickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_unlock_sticker, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, because addView is called on
            // it.
            parent.addView(root);
        }
        Button bUnlock = root.findViewById(R.id.b_unlock);
        if (bUnlock == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.b_unlock));
        }
        return new DialogUnlockStickerBinding((ConstraintLayout) root, bUnlock);
    }
}
