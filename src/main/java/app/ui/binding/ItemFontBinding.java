/*
 * Inflates or binds one font row, finding the sample TextView tv_font and the Button b_font, and
 * throws a NullPointerException with the resource name if either is absent. Construction is
 * private, so bind, called alone or through inflate, is the only way to get a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenranor.id.sticker.R;

/**
 * One font of the add-text dialog (item_font): its sample text and the button over it.
 */
public final class ItemFontBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull TextView tvFont;
    public final @NonNull Button bFont;

    private ItemFontBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFont, @NonNull Button bFont) {
        this.rootView = rootView;
        this.tvFont = tvFont;
        this.bFont = bFont;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFontBinding bind(@NonNull View rootView) {
        // tv_font is looked up first, so when both ids are absent the error names tv_font.
        TextView tvFont = rootView.findViewById(R.id.tv_font);
        if (tvFont == null) {
            throw missing(rootView, R.id.tv_font);
        }
        // findViewById is generic, so a view under b_font that is not a Button fails here with a
        // ClassCastException, not with the missing-view error.
        Button bFont = rootView.findViewById(R.id.b_font);
        if (bFont == null) {
            throw missing(rootView, R.id.b_font);
        }
        return new ItemFontBinding((ConstraintLayout) rootView, tvFont, bFont);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
