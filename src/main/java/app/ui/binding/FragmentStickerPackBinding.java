/*
 * Inflates the pack detail layout and binds every view it needs by id, wrapping two included
 * layouts as ToolbarBinding and RectangleNativeAdBinding. It also owns the package-private find
 * helper that the created-list and edit-pack bindings reuse. All lookups run in the private
 * constructor, so inflate either returns a complete binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenranor.id.sticker.R;

/**
 * Binding of R.layout.fragment_sticker_pack. toolbar and vRectangleNativeAd are nested bindings
 * for included layouts.
 */
public final class FragmentStickerPackBinding {
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;
    public final ImageView ivTray;
    public final TextView tvName;
    public final TextView tvPublisher;
    public final TextView tvType;
    public final ImageView ivPlay;
    public final ConstraintLayout functionLayout;
    public final ImageView ivFunction;
    public final TextView functionText;
    public final Button bFunction;
    public final ConstraintLayout clShare;
    public final Button bShare;
    public final RectangleNativeAdBinding vRectangleNativeAd;
    public final RecyclerView rvSticker;

    /**
     * Lookups run in field order; the first absent id throws, and the ids after it are not tried.
     */
    private FragmentStickerPackBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ToolbarBinding.bind(find(rootView, R.id.v_tool_bar));
        this.ivTray = find(rootView, R.id.iv_tray);
        this.tvName = find(rootView, R.id.tv_name);
        this.tvPublisher = find(rootView, R.id.tv_publisher);
        this.tvType = find(rootView, R.id.tv_type);
        this.ivPlay = find(rootView, R.id.iv_play);
        this.functionLayout = find(rootView, R.id.function_layout);
        this.ivFunction = find(rootView, R.id.iv_function);
        this.functionText = find(rootView, R.id.function_text);
        this.bFunction = find(rootView, R.id.b_function);
        this.clShare = find(rootView, R.id.cl_share);
        this.bShare = find(rootView, R.id.b_share);
        // The included root is found by id first; if it is missing, find throws before
        // RectangleNativeAdBinding.bind is called.
        this.vRectangleNativeAd = RectangleNativeAdBinding.bind(find(rootView, R.id.v_rectangle_native_ad));
        this.rvSticker = find(rootView, R.id.rv_sticker);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentStickerPackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sticker_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentStickerPackBinding((ConstraintLayout) root);
    }

    /** Looks a view up by id; a missing view is reported by its resource name. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        // findViewById searches root and all its descendants, so ids inside included layouts are
        // found too. When an id repeats, the first match in tree order is returned.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }
        // The cast is unchecked because T erases to View. A mismatch between a field's type and
        // the view's type therefore surfaces as a ClassCastException at the caller's assignment,
        // not here.
        return (T) view;
    }
}
