/*
 * Holds a linear root with a body layout, a list and two text views, each also exposed under a
 * second name; the headerLayout argument is accepted but not stored.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;

public final class ListPanelBinding {
    public final LinearLayout rootView;
    public final LinearLayout bodyLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;

    /** The same views under the names their callers use. */
    public final LinearLayout llTitle;
    public final RecyclerView rvList;
    public final TextView tvCancel;
    public final TextView tvTitle;

    public ListPanelBinding(LinearLayout rootView, LinearLayout bodyLayout, RelativeLayout headerLayout,
            RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The aliases share the objects: llTitle is bodyLayout, rvList is recyclerView, tvCancel
        // is titleText and tvTitle is subtitleText, so tvTitle and titleText are different views.
        this.llTitle = bodyLayout;
        this.rvList = recyclerView;
        this.tvCancel = titleText;
        this.tvTitle = subtitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
