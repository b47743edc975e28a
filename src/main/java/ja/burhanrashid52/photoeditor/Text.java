/*
 * A TextView-backed graphic, white and 32sp by default, given the editor's default typeface when
 * there is one.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

/** A text added on the photo. */
public class Text extends Graphic {
    public final TextView textView;

    public Text(PhotoEditorView parentView, MultiTouchListener multiTouchListener, PhotoEditorViewState viewState,
            Typeface defaultTextTypeface, GraphicManager graphicManager) {
        super(new TextView(parentView.getContext()), parentView, multiTouchListener, viewState, graphicManager);
        // rootView is the TextView passed to super, so this cast holds.
        textView = (TextView) rootView;
        textView.setTextSize(32f);
        textView.setTextColor(Color.WHITE);
        // A null typeface leaves the platform default in place.
        if (defaultTextTypeface != null) {
            textView.setTypeface(defaultTextTypeface);
        }
    }
}
