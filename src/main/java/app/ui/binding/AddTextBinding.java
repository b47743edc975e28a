/*
 * Holds the add-text dialog's views as final fields that the public constructor sets once. Nothing
 * here inflates or looks up views, so the caller must pass views already taken from one inflated
 * layout. getRoot returns the first argument, which is the view a caller shows.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The add-text dialog (dialog_add_text): the text field, the font list and the cancel, colour and
 * OK buttons. The root is passed twice, as the root and as its layout.
 */
public final class AddTextBinding {
    /**
     * rootView is the object getRoot returns. The class never compares it with clAddText or
     * clRoot, so whether any of them is the same view depends only on what the caller passed.
     */
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ConstraintLayout clAddText;
    public final @NonNull EditText etText;
    public final @NonNull ConstraintLayout clRoot;
    public final @NonNull RecyclerView rvFontPicker;
    public final @NonNull TextView tvCancel;
    public final @NonNull TextView tvColorPicker;
    public final @NonNull TextView tvOk;

    public AddTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAddText,
            @NonNull EditText etText, @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvFontPicker,
            @NonNull TextView tvCancel, @NonNull TextView tvColorPicker, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.clAddText = clAddText;
        this.etText = etText;
        this.clRoot = clRoot;
        this.rvFontPicker = rvFontPicker;
        this.tvCancel = tvCancel;
        this.tvColorPicker = tvColorPicker;
        this.tvOk = tvOk;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
