/*
 * Finds and holds the views of a sticker manager row: an arrow image, an icon, a name and a plain
 * view. bind looks each one up and fails on the first absent id. The constructor keeps the icon,
 * the name and the view, plus alias fields for the icon and the name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.R;

public final class ManagerItemBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView ivIcon;

    public final @NonNull TextView tvName;

    public final @NonNull View v;

    /** The same views under the names the mine screen uses: arrowImage is the row's icon. */
    public final @NonNull TextView nameText;

    public final @NonNull ImageView arrowImage;

    /**
     * ivArrow is required by bind but not stored. arrowImage is set to ivIcon, so arrowImage and
     * ivIcon are the same view, and the iv_arrow view has no field.
     */
    public ManagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull View v) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.v = v;
        this.nameText = tvName;
        this.arrowImage = ivIcon;
    }

    @NonNull
    public static ManagerItemBinding bind(@NonNull View rootView) {
        int id;
        // id carries the id under test to the label's exit, so the message names the missing view.
        // For example, a layout without tv_name fails after iv_arrow and iv_icon are found, and
        // v_sticker_manager is never searched.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_sticker_manager;
            View v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            return new ManagerItemBinding((ConstraintLayout) rootView, ivArrow, ivIcon, tvName, v);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
