/*
 * Holds an emoji row made of a root layout, a tag image and an EmojiTextView, each exposed under
 * more than one field name.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;

public final class EmojiRowBinding {

    public final @NonNull EmojiTextView emojiTextView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;
    /** The tool bar (cl_tool_bar) holding the delete icon. */
    @NonNull
    public final ConstraintLayout toolBarLayout;
    /** The same view as imageView. */
    @NonNull
    public final ImageView iconImage;
    /** The same view as emojiTextView. */
    public final @NonNull EmojiTextView emojiText;

    /**
     * cl is stored as both rootView and toolBarLayout, so toolBarLayout is the row's root itself
     * and is also what getRoot returns; the clInfo argument is not stored. ivTag fills imageView
     * and iconImage, and textView fills emojiTextView and emojiText.
     */
    public EmojiRowBinding(@NonNull ConstraintLayout clInfo,
                            @NonNull ConstraintLayout cl,
                            @NonNull ImageView ivTag,
                            @NonNull EmojiTextView textView) {
        this.rootView = cl;
        this.emojiTextView = textView;
        this.imageView = ivTag;
        this.toolBarLayout = cl;
        this.iconImage = ivTag;
        this.emojiText = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
