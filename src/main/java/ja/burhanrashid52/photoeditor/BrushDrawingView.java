/*
 * Touch handling builds a Path from ACTION_DOWN to ACTION_UP while brushDrawMode is on. On release
 * the path is frozen with a copy of the current paint, pushed onto drawnPaths, and the listener is
 * told. onDraw replays every frozen stroke, then the stroke still in progress, inside one
 * offscreen layer. Brush colour, size and eraser mode apply only to strokes drawn after they
 * change.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

/**
 * Transparent layer over the photo that records finger strokes with the brush colour and size, or
 * clears earlier strokes in eraser mode. Strokes are kept for undo (drawnPaths) and redo (redoPaths).
 */
public class BrushDrawingView extends View {
    public final Stack<LinePath> drawnPaths = new Stack<>();
    /**
     * Emptied whenever a new stroke finishes, so redo is possible only until the next stroke.
     */
    public final Stack<LinePath> redoPaths = new Stack<>();
    public BrushDrawingStateListener brushViewChangeListener;
    /**
     * In the code shown, only setBrushDrawingMode(true) resets this flag.
     */
    public boolean eraserMode;
    public boolean brushDrawMode;

    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is non-null only between a down event and its up event, so onDraw knows whether a
     * stroke is in progress.
     */
    private Path currentPath;
    /**
     * This keeps the previous touch point, which the next move event uses as the curve control
     * point.
     */
    private float lastX;
    private float lastY;

    public BrushDrawingView(Context context) {
        super(context);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setColor(Color.BLACK);
        // Strokes are 25 px wide until setShape supplies a size.
        brushPaint.setStrokeWidth(25f);
    }

    /** Turns touch drawing on (with the brush, not the eraser) or off; strokes already drawn stay. */
    public void setBrushDrawingMode(boolean brushDrawMode) {
        this.brushDrawMode = brushDrawMode;
        // Turning drawing off leaves the view visible, so finished strokes keep showing.
        if (brushDrawMode) {
            eraserMode = false;
            setVisibility(VISIBLE);
        }
    }

    public void setShape(ShapeBuilder shapeBuilder) {
        brushPaint.setColor(shapeBuilder.getShapeColor());
        brushPaint.setStrokeWidth(shapeBuilder.getShapeSize());
    }

    private Paint strokePaint() {
        // Each stroke gets its own copy, so later changes to brushPaint do not restyle strokes
        // already drawn.
        Paint paint = new Paint(brushPaint);
        if (eraserMode) {
            // CLEAR wipes the pixels under the stroke inside the stroke layer, which is how the
            // eraser removes earlier strokes.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes go to their own layer so that eraser strokes clear strokes only, not the photo.
        int saveCount = canvas.saveLayer(null, null);
        for (LinePath linePath : drawnPaths) {
            canvas.drawPath(linePath.path, linePath.paint);
        }
        if (currentPath != null) {
            // The stroke in progress is drawn with a new paint each frame, so it follows the
            // current brush and eraser settings.
            canvas.drawPath(currentPath, strokePaint());
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawMode) {
            // Returning false lets touches reach the views below while drawing is off.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // The curve ends at the midpoint between the last point and the current one,
                    // which smooths the stroke. For example, last (10,10) and now (20,30) give
                    // control point (10,10) and end point (15,20).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    // The straight segment closes the gap between the last midpoint and the point
                    // where the finger lifted.
                    currentPath.lineTo(x, y);
                    drawnPaths.push(new LinePath(currentPath, strokePaint()));
                    // A new stroke makes any undone strokes unreachable, so they are dropped.
                    redoPaths.clear();
                    currentPath = null;
                    if (brushViewChangeListener != null) {
                        brushViewChangeListener.onViewAdd(this);
                    }
                }
                break;
            default:
                break;
        }
        // The point is updated after every event, including the down event, so the first move
        // curves from the touch-down point.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    /** One finished stroke with the paint it was drawn with. */
    public static final class LinePath {
        public final Path path;
        public final Paint paint;

        public LinePath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
