/*
 * Inflates the unknown-item layout, whose root must be a Space, and wraps it in a binding with no
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.zenranor.id.sticker.R;

import java.util.Objects;

public final class SpacerItemBinding {
    public final @NonNull Space rootView;

    public SpacerItemBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SpacerItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root stays the Space itself, which the cast below needs; with
        // true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.item_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Objects.requireNonNull(root, "rootView");
        // A root that is not a Space fails here with ClassCastException.
        return new SpacerItemBinding((Space) root);
    }

    @NonNull
    public Space getRoot() {
        return rootView;
    }
}
