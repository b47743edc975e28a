/*
 * BrushDrawingView calls onViewAdd after each finished stroke. The drawing view is then appended
 * to the same PhotoEditorViewState that GraphicManager fills, so one drawing view can be listed
 * once for each stroke.
 */
package ja.burhanrashid52.photoeditor;

/** Records each finished brush stroke (and each redone one) as an entry of the view state. */
public class BrushDrawingStateListener {
    public final PhotoEditorView parentView;
    public final PhotoEditorViewState viewState;

    public BrushDrawingStateListener(PhotoEditorView parentView, PhotoEditorViewState viewState) {
        this.parentView = parentView;
        this.viewState = viewState;
    }

    public void onViewAdd(BrushDrawingView brushDrawingView) {
        // A redone stroke leaves the redo stack; a new stroke only adds its entry.
        if (viewState.getRedoViewsCount() > 0 && viewState.redoViews.peek() == brushDrawingView) {
            viewState.redoViews.pop();
        }
        viewState.addedViews.add(brushDrawingView);
    }
}
