/*
 * Creates a plain TextView as the graphic's root view and applies the emoji typeface if one is
 * given. Positioning and touch handling come from Graphic.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.widget.TextView;

/** An emoji added on the photo, drawn as text. */
public class Emoji extends Graphic {
    public final TextView emojiTextView;

    public Emoji(PhotoEditorView parentView, MultiTouchListener multiTouchListener, PhotoEditorViewState viewState,
            GraphicManager graphicManager, Typeface defaultEmojiTypeface) {
        super(new TextView(parentView.getContext()), parentView, multiTouchListener, viewState, graphicManager);
        // The cast holds because the view passed to super is the TextView created in the same
        // call.
        emojiTextView = (TextView) rootView;
        // A null typeface leaves the TextView's default font.
        if (defaultEmojiTypeface != null) {
            emojiTextView.setTypeface(defaultEmojiTypeface);
        }
    }
}
