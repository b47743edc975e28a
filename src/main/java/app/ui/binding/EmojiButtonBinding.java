/*
 * Holds a root layout with a button and an EmojiTextView, each reachable under two field names.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;

public final class EmojiButtonBinding {

    public final @NonNull EmojiTextView emojiTextView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /** The same views under the names their callers use. */
    public final @NonNull Button actionButton;
    public final @NonNull EmojiTextView emojiText;

    /**
     * cl becomes rootView, which getRoot returns. button fills both button and actionButton, and
     * textView fills both emojiTextView and emojiText, so a change made through one name shows
     * through the other.
     */
    public EmojiButtonBinding(@NonNull ConstraintLayout cl,
                            @NonNull Button button,
                            @NonNull EmojiTextView textView) {
        this.rootView = cl;
        this.emojiTextView = textView;
        this.button = button;
        this.actionButton = button;
        this.emojiText = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
