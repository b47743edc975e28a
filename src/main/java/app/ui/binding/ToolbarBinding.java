/*
 * Finds and holds the views of a toolbar: a back button, two more buttons, three images and a
 * title. bind looks each child up in order and stops at the first absent one. The toolbar root is
 * cast rather than searched, and it is passed into the constructor twice. The constructor keeps
 * the three buttons, two of the images and the title, plus aliases for the title and the back
 * button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.R;

public final class ToolbarBinding {
    public final @NonNull Button bBack;

    public final @NonNull Button bButton1;

    public final @NonNull Button bButton2;

    public final @NonNull ImageView ivButton1;

    public final @NonNull ImageView ivButton2;

    public final @NonNull TextView tvTitle;

    /** tvTitle and bBack under the names the downloaded-pack screen uses. */
    public final @NonNull TextView titleText;

    public final @NonNull Button backButton;

    /**
     * rootView, clToolbar and ivBack are accepted but not stored. So this binding offers no
     * getRoot and no field for iv_back, even though bind requires that view.
     */
    public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button bBack,
            @NonNull Button bButton1, @NonNull Button bButton2, @NonNull ImageView ivBack,
            @NonNull ImageView ivButton1, @NonNull ImageView ivButton2,
            @NonNull ConstraintLayout clToolbar, @NonNull TextView tvTitle) {
        this.bBack = bBack;
        this.bButton1 = bButton1;
        this.bButton2 = bButton2;
        this.ivButton1 = ivButton1;
        this.ivButton2 = ivButton2;
        this.tvTitle = tvTitle;
        this.titleText = tvTitle;
        this.backButton = bBack;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break carries the failed id to the message. For
        // instance, a toolbar lacking iv_button_2 fails there, after five views are found, and
        // tv_title is never searched.
        missingId: {
            id = R.id.b_back;
            Button bBack = rootView.findViewById(id);
            if (bBack == null) {
                break missingId;
            }

            id = R.id.b_button_1;
            Button bButton1 = rootView.findViewById(id);
            if (bButton1 == null) {
                break missingId;
            }

            id = R.id.b_button_2;
            Button bButton2 = rootView.findViewById(id);
            if (bButton2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_button_1;
            ImageView ivButton1 = rootView.findViewById(id);
            if (ivButton1 == null) {
                break missingId;
            }

            id = R.id.iv_button_2;
            ImageView ivButton2 = rootView.findViewById(id);
            if (ivButton2 == null) {
                break missingId;
            }

            // Casting the root needs no lookup; a root of another type throws ClassCastException
            // here, after the six lookups above.
            ConstraintLayout clToolbar = (ConstraintLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ToolbarBinding(clToolbar, bBack, bButton1, bButton2, ivBack, ivButton1,
                    ivButton2, clToolbar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
