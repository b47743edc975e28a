package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * The image editor (dialog_edit_image): the photo editor view, the function list, and the detail
 * pickers (emoji pager with its category tabs, draw sizes, filters) shown under it.
 */
public final class EditorScreenBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ConstraintLayout clEmojiPicker;
    public final @NonNull ConstraintLayout clFunctionDetail;
    public final @NonNull PhotoEditorView pevPreview;
    public final @NonNull RelativeLayout rlDone;
    public final @NonNull RecyclerView rvDrawSizePicker;
    public final @NonNull RecyclerView rvFilterPicker;
    public final @NonNull RecyclerView rvFunction;
    public final @NonNull TabLayout tlEmojiCategory;
    public final @NonNull TextView tvDone;
    public final @NonNull ViewPager2 vp2EmojiPager;

    public EditorScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmojiPicker,
            @NonNull ConstraintLayout clFunctionDetail, @NonNull PhotoEditorView pevPreview,
            @NonNull RelativeLayout rlDone, @NonNull RecyclerView rvDrawSizePicker,
            @NonNull RecyclerView rvFilterPicker, @NonNull RecyclerView rvFunction,
            @NonNull TabLayout tlEmojiCategory, @NonNull TextView tvDone, @NonNull ViewPager2 vp2EmojiPager) {
        this.rootView = rootView;
        this.clEmojiPicker = clEmojiPicker;
        this.clFunctionDetail = clFunctionDetail;
        this.pevPreview = pevPreview;
        this.rlDone = rlDone;
        this.rvDrawSizePicker = rvDrawSizePicker;
        this.rvFilterPicker = rvFilterPicker;
        this.rvFunction = rvFunction;
        this.tlEmojiCategory = tlEmojiCategory;
        this.tvDone = tvDone;
        this.vp2EmojiPager = vp2EmojiPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
