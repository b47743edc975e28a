package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenranor.id.sticker.R;

/**
 * Binding of fragment_store_pack_list: the pack list inside its pull-to-refresh layout.
 */
public final class RefreshableListBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull RecyclerView rvStickerPack;
    public final @NonNull SwipeRefreshLayout srl;

    /**
     * contentLayout is accepted but not stored.
     */
    public RefreshableListBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rvStickerPack = recyclerView;
        this.srl = refreshLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_store_pack_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        int id = R.id.rv_sticker_pack;
        RecyclerView rvStickerPack = rootView.findViewById(id);
        if (rvStickerPack != null) {
            id = R.id.srl;
            SwipeRefreshLayout srl = rootView.findViewById(id);
            if (srl != null) {
                ConstraintLayout root = (ConstraintLayout) rootView;
                return new RefreshableListBinding(root, root, rvStickerPack, srl);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
