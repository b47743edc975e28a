package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout dialog_action_sheet. Root and title row are both LinearLayouts and are told
 * apart only by argument position.
 */
public final class ListPanelBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitle;
    public final RecyclerView rvList;
    public final TextView tvCancel;
    public final TextView tvTitle;

    /**
     * rlCancel is accepted but not stored.
     */
    public ListPanelBinding(LinearLayout rootView, LinearLayout llTitle, RelativeLayout rlCancel,
            RecyclerView rvList, TextView tvCancel, TextView tvTitle) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
