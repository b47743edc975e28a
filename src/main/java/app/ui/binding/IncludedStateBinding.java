/*
 * Wraps a single Button in a final field that the constructor sets; it has no root view and does
 * no lookup of its own.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.annotation.NonNull;

/**
 * The back button of the sticker pager, as one group.
 */
public final class IncludedStateBinding {
    public final @NonNull Button backButton;

    public IncludedStateBinding(@NonNull Button backButton) {
        this.backButton = backButton;
    }
}
