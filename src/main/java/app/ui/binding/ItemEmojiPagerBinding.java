/*
 * Inflates or binds one emoji page, whose only required child is the RecyclerView rv_list; if the
 * list is missing, bind throws a NullPointerException naming that id. The private constructor
 * forces callers through bind, either directly or through one of the inflate overloads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zenranor.id.sticker.R;

/**
 * One emoji category page (item_emoji_pager): a grid of its emojis.
 */
public final class ItemEmojiPagerBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull RecyclerView rvList;

    private ItemEmojiPagerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmojiPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmojiPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps root as the page layout itself, which bind's ConstraintLayout cast
        // relies on; attaching to a parent happens afterwards through addView.
        View root = inflater.inflate(R.layout.item_emoji_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmojiPagerBinding bind(@NonNull View rootView) {
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        if (rvList == null) {
            throw missing(rootView, R.id.rv_list);
        }
        // A root that is not a ConstraintLayout fails here with a ClassCastException, after
        // rv_list has already been found.
        return new ItemEmojiPagerBinding((ConstraintLayout) rootView, rvList);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
