package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import androidx.annotation.NonNull;

/**
 * Two layouts and three RecyclerViews of the same type are told apart only by argument position.
 */
public final class EditorScreenBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final PhotoEditorView photoEditorView;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /** The same views under the names their callers use. */
    public final ConstraintLayout clEmojiPicker;
    public final ConstraintLayout clFunctionDetail;
    public final PhotoEditorView pevPreview;
    public final RelativeLayout rlDone;
    public final RecyclerView rvDrawSizePicker;
    public final RecyclerView rvFilterPicker;
    public final RecyclerView rvFunction;
    public final TabLayout tlEmojiCategory;
    public final TextView tvDone;
    public final ViewPager2 vp2EmojiPager;

    /**
     * relativeLayout is accepted but not stored. Every other view, including the photo editor, is
     * kept.
     */
    public EditorScreenBinding(ConstraintLayout rootView, ConstraintLayout layout1, ConstraintLayout layout2,
            PhotoEditorView photoEditorView, RelativeLayout relativeLayout, RecyclerView recyclerView1,
            RecyclerView recyclerView2, RecyclerView recyclerView3, TabLayout tabLayout, TextView titleText,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.photoEditorView = photoEditorView;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.clEmojiPicker = layout1;
        this.clFunctionDetail = layout2;
        this.pevPreview = photoEditorView;
        this.rlDone = relativeLayout;
        this.rvDrawSizePicker = recyclerView1;
        this.rvFilterPicker = recyclerView2;
        this.rvFunction = recyclerView3;
        this.tlEmojiCategory = tabLayout;
        this.tvDone = titleText;
        this.vp2EmojiPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
