/*
 * GraphicManager appends graphic views to addedViews, and BrushDrawingStateListener appends the
 * drawing view for each stroke and pops redoViews. The counts are plain list and stack sizes.
 */
package ja.burhanrashid52.photoeditor;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/** The views added to the editor, in order, and the views undone, for redo. */
public class PhotoEditorViewState {
    public final List<View> addedViews = new ArrayList<>();
    /**
     * The top of the stack is the most recently undone view.
     */
    public final Stack<View> redoViews = new Stack<>();

    public int getAddedViewsCount() {
        return addedViews.size();
    }

    public int getRedoViewsCount() {
        return redoViews.size();
    }
}
