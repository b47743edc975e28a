/*
 * Holds the root view of an added item together with the editor view, view state and manager that
 * it shares with the rest of the editor. The constructor attaches the given touch listener, so
 * each subclass's view can be dragged as soon as it exists.
 */
package ja.burhanrashid52.photoeditor;

import android.view.View;

/** One view added on top of the photo (text, emoji or image); it moves with a MultiTouchListener. */
public abstract class Graphic {
    public final View rootView;
    public final PhotoEditorView parentView;
    public final PhotoEditorViewState viewState;
    public final GraphicManager graphicManager;

    protected Graphic(View rootView, PhotoEditorView parentView, MultiTouchListener multiTouchListener,
            PhotoEditorViewState viewState, GraphicManager graphicManager) {
        this.rootView = rootView;
        this.parentView = parentView;
        this.viewState = viewState;
        this.graphicManager = graphicManager;
        // Each listener keeps the state of one gesture, so every graphic should receive its own
        // MultiTouchListener.
        rootView.setOnTouchListener(multiTouchListener);
    }
}
