/*
 * The Builder collects options and build() wires the editor to the parent view's drawing view. The
 * editor hooks a BrushDrawingStateListener into that view and creates a GraphicManager, and both
 * write to one shared PhotoEditorViewState. The other methods pass the call on to the drawing
 * view, the graphic manager or the parent view.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Typeface;

import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

/**
 * Edits the photo shown in a PhotoEditorView: brush strokes on its drawing view, and texts,
 * emojis and images added on top through the graphic manager. Undo and redo work on the view
 * state, which lists the added views (a brush stroke counts as its drawing view).
 */
public class PhotoEditor {
    public final Context context;
    public final PhotoEditorView parentView;
    /**
     * A single state object per editor, shared by the graphic manager and the brush listener,
     * keeps strokes and graphics in one undo order.
     */
    public final PhotoEditorViewState viewState = new PhotoEditorViewState();
    public final BrushDrawingView drawingView;
    public final GraphicManager graphicManager;
    public final boolean isTextPinchScalable;
    public final Typeface defaultTextTypeface;

    private PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        // The parent view must already supply its drawing view when build() runs.
        this.drawingView = builder.parentView.getDrawingView();
        this.isTextPinchScalable = builder.isTextPinchScalable;
        this.defaultTextTypeface = builder.textTypeface;
        this.graphicManager = new GraphicManager(parentView, viewState);
        // Once this listener is set, every finished stroke is recorded in viewState.
        drawingView.brushViewChangeListener = new BrushDrawingStateListener(parentView, viewState);
        // The clip option goes to the parent view once, when the editor is built.
        parentView.setClipSourceImage(builder.clipSourceImage);
    }

    public MultiTouchListener getMultiTouchListener(boolean isPinchScalable) {
        // Each call returns a new listener because a listener keeps one gesture's positions; a
        // shared one would mix gestures across views.
        return new MultiTouchListener(isPinchScalable);
    }

    public void addToEditor(Graphic graphic) {
        graphicManager.addView(graphic);
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        drawingView.setBrushDrawingMode(brushDrawingMode);
    }

    public void setShape(ShapeBuilder shapeBuilder) {
        drawingView.setShape(shapeBuilder);
    }

    public void setFilterEffect(PhotoFilter filterType) {
        parentView.setFilterEffect(filterType);
    }

    public interface OnSaveListener {
        /**
         * imagePath is the path that was just written.
         */
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        /**
         * Text pinch scaling is on unless turned off.
         */
        private boolean isTextPinchScalable = true;
        /**
         * Clipping is off unless set.
         */
        private boolean clipSourceImage;
        /**
         * null leaves the default typeface in place.
         */
        private Typeface textTypeface;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean textPinchScalable) {
            this.isTextPinchScalable = textPinchScalable;
            return this;
        }

        public Builder setClipSourceImage(boolean clip) {
            this.clipSourceImage = clip;
            return this;
        }

        public Builder setDefaultTextTypeface(Typeface textTypeface) {
            this.textTypeface = textTypeface;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
