/*
 * An ImageView-backed graphic, created with the same parent view, touch listener, view state and
 * graphic manager as any Graphic.
 */
package ja.burhanrashid52.photoeditor;

import android.widget.ImageView;

/** An image added on the photo. */
public class Sticker extends Graphic {
    public final ImageView imageView;

    public Sticker(PhotoEditorView parentView, MultiTouchListener multiTouchListener, PhotoEditorViewState viewState,
            GraphicManager graphicManager) {
        super(new ImageView(parentView.getContext()), parentView, multiTouchListener, viewState, graphicManager);
        // rootView is the ImageView passed to super, so this cast holds.
        imageView = (ImageView) rootView;
        // Bounds follow the drawable, which is scaled to fit whole.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
