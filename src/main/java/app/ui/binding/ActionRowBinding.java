/*
 * Wraps a row layout whose only reachable parts are its root and one action button; the
 * constructor takes three more views and keeps none of them.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionRowBinding {
    public final @NonNull Button bAction;

    public final @NonNull ConstraintLayout rootView;

    public ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction,
            @NonNull ConstraintLayout clInfo, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bAction = bAction;
    }
}
