/*
 * Inflates the edit-pack layout and resolves its views by id with FragmentStickerPackBinding.find,
 * wrapping the included toolbar in its own ToolbarBinding. The private constructor runs every
 * lookup, so a missing view fails at inflate time, with a NullPointerException naming the id,
 * rather than later when the view is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenranor.id.sticker.R;

/**
 * Binding of R.layout.fragment_edit_sticker_pack: the tray slot, the name (firstEdit) and
 * publisher (secondEdit) fields and the sticker slots. vToolBar is a nested binding.
 */
public final class FragmentEditStickerPackBinding {
    public final ConstraintLayout rootView;
    public final ToolbarBinding vToolBar;
    public final ImageView ivTray;
    public final Button bTray;
    public final ImageView ivPlay;
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final RecyclerView rvSticker;

    private FragmentEditStickerPackBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // find must locate the v_tool_bar root before ToolbarBinding.bind is called, so a missing
        // include throws here and bind is never reached.
        this.vToolBar = ToolbarBinding.bind(FragmentStickerPackBinding.find(rootView, R.id.v_tool_bar));
        this.ivTray = FragmentStickerPackBinding.find(rootView, R.id.iv_tray);
        this.bTray = FragmentStickerPackBinding.find(rootView, R.id.b_tray);
        this.ivPlay = FragmentStickerPackBinding.find(rootView, R.id.iv_play);
        // firstEdit maps to et_name and secondEdit to et_publisher; the field names alone don't
        // say which is which.
        this.firstEdit = FragmentStickerPackBinding.find(rootView, R.id.et_name);
        this.secondEdit = FragmentStickerPackBinding.find(rootView, R.id.et_publisher);
        this.rvSticker = FragmentStickerPackBinding.find(rootView, R.id.rv_sticker);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEditStickerPackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is cast to ConstraintLayout at the return below, so the layout's top element
        // must be one or a ClassCastException follows.
        View root = inflater.inflate(R.layout.fragment_edit_sticker_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentEditStickerPackBinding((ConstraintLayout) root);
    }
}
