/*
 * Adds a graphic's root view to the editor view, centred and wrapping its content, then appends
 * that view to the shared view state so undo and redo can find it in order.
 */
package ja.burhanrashid52.photoeditor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** Puts graphics into the editor view and records them in the view state. */
public class GraphicManager {
    public final PhotoEditorView parentView;
    public final PhotoEditorViewState viewState;

    public GraphicManager(PhotoEditorView parentView, PhotoEditorViewState viewState) {
        this.parentView = parentView;
        this.viewState = viewState;
    }

    public void addView(Graphic graphic) {
        View view = graphic.rootView;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // New graphics start centred; any later movement is a translation away from that centre.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The view is appended last, so it draws above the children already present.
        parentView.addView(view, params);
        // The view is recorded only after it has been added to the editor view.
        viewState.addedViews.add(view);
    }
}
