/*
 * Keeps just one Button from a card layout; the constructor takes eight other views, including the
 * root, and stores none of them, so the binding gives no route back to its root view.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonOnlyBinding {
    public final @NonNull Button button;

    public ButtonOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOuter,
            @NonNull ConstraintLayout clInner, @NonNull ConstraintLayout clContent,
            @NonNull Button button, @NonNull ImageView ivIcon, @NonNull TextView tvFirst,
            @NonNull TextView tvSecond, @NonNull TextView tvThird) {

        this.button = button;

    }
}
