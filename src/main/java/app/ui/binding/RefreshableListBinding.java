/*
 * Binds the store pack list layout: inflate creates the view, and bind requires a RecyclerView and
 * a SwipeRefreshLayout by id. Both views are kept under generic names and again under their id
 * names.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zenranor.id.sticker.R;

public final class RefreshableListBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /** The same views under the names their callers use. */
    public final RecyclerView rvStickerPack;
    public final SwipeRefreshLayout srl;

    /**
     * contentLayout is accepted and dropped; bind passes the root for it.
     */
    public RefreshableListBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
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
        // attachToRoot stays false; addView attaches the root when asked and needs a non-null
        // parent then.
        View root = inflater.inflate(R.layout.fragment_store_pack_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup tried, so the error after the nested checks
        // names the missing view. Example: if rv_sticker_pack is found but srl is not, id is
        // R.id.srl when the exception is built.
        int id = R.id.rv_sticker_pack;
        RecyclerView rvStickerPack = rootView.findViewById(id);
        if (rvStickerPack != null) {
            id = R.id.srl;
            SwipeRefreshLayout srl = rootView.findViewById(id);
            if (srl != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                ConstraintLayout root = (ConstraintLayout) rootView;
                return new RefreshableListBinding(root, root, rvStickerPack, srl);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
