package app.ui.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the search input, list and three text views.
 */
public final class SearchListBinding {
    public final ConstraintLayout rootView;
    public final EditText searchInput;
    public final RecyclerView recyclerView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;

    /**
     * searchLayout and contentLayout are both ConstraintLayouts and are dropped. The three
     * TextViews are matched to fields only by position.
     */
    public SearchListBinding(ConstraintLayout rootView, ConstraintLayout searchLayout, EditText searchInput,
            ConstraintLayout contentLayout, RecyclerView recyclerView, TextView textView1, TextView textView2,
            TextView textView3) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
