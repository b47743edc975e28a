/*
 * Inflates the created-packs layout and finds its four child views by id through
 * FragmentStickerPackBinding.find, which throws a NullPointerException naming the resource when a
 * view is absent. The constructor is private, so inflate is the only way to get an instance. It
 * always inflates detached and adds the root to parent afterwards only if asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenranor.id.sticker.R;

/**
 * Binding of R.layout.fragment_created_pack_list: the user's own packs, an empty state and the
 * create button.
 */
public final class FragmentCreatedPackListBinding {
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout srl;
    public final RecyclerView rvStickerPack;
    public final ConstraintLayout clEmptyStatus;
    public final Button bCreate;

    private FragmentCreatedPackListBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.srl = FragmentStickerPackBinding.find(rootView, R.id.srl);
        this.rvStickerPack = FragmentStickerPackBinding.find(rootView, R.id.rv_sticker_pack);
        this.clEmptyStatus = FragmentStickerPackBinding.find(rootView, R.id.cl_empty_status);
        this.bCreate = FragmentStickerPackBinding.find(rootView, R.id.b_create);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCreatedPackListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attach false, inflate returns the layout's own root. With attach true it would
        // return parent instead, and the ConstraintLayout cast below would then apply to parent.
        View root = inflater.inflate(R.layout.fragment_created_pack_list, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; parent must then be non-null, or addView
            // throws a NullPointerException.
            parent.addView(root);
        }
        return new FragmentCreatedPackListBinding((ConstraintLayout) root);
    }
}
