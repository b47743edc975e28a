/*
 * Holds a ConstraintLayout root and one Button as typed final fields; it has no lookup of its own,
 * so callers supply both views.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonBarBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull Button button;

    public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }
}
