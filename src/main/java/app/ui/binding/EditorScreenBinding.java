/*
 * Holds the views of a screen built around a PhotoEditorView, each stored from its constructor
 * argument with no checks. The emoji picker, the function detail panel, three pickers and the done
 * area are all reachable as fields. getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import androidx.annotation.NonNull;

public final class EditorScreenBinding {
    public final ConstraintLayout rootView;
    /**
     * clEmojiPicker and clFunctionDetail are the two ConstraintLayout arguments after rootView, in
     * that order.
     */
    public final ConstraintLayout clEmojiPicker;
    public final ConstraintLayout clFunctionDetail;
    public final PhotoEditorView pevPreview;
    public final RecyclerView rvDrawSizePicker;
    public final RecyclerView rvFilterPicker;
    public final RecyclerView rvFunction;
    public final TabLayout tlEmojiCategory;
    public final TextView tvDone;
    public final ViewPager2 vp2EmojiPager;
    /**
     * Declared last but passed fifth, right after pevPreview.
     */
    public final RelativeLayout rlDone;

    /**
     * Every view, including the photo editor and the done button, is
     * kept.
     */
    public EditorScreenBinding(ConstraintLayout rootView, ConstraintLayout clEmojiPicker, ConstraintLayout clFunctionDetail,
            PhotoEditorView pevPreview, RelativeLayout rlDone, RecyclerView rvDrawSizePicker,
            RecyclerView rvFilterPicker, RecyclerView rvFunction, TabLayout tlEmojiCategory, TextView tvDone,
            ViewPager2 vp2EmojiPager) {
        // The three RecyclerView arguments go to rvDrawSizePicker, rvFilterPicker and rvFunction
        // in that order, matched only by position.
        this.rootView = rootView;
        this.clEmojiPicker = clEmojiPicker;
        this.clFunctionDetail = clFunctionDetail;
        this.pevPreview = pevPreview;
        this.rvDrawSizePicker = rvDrawSizePicker;
        this.rvFilterPicker = rvFilterPicker;
        this.rvFunction = rvFunction;
        this.tlEmojiCategory = tlEmojiCategory;
        this.tvDone = tvDone;
        this.vp2EmojiPager = vp2EmojiPager;
        this.rlDone = rlDone;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
