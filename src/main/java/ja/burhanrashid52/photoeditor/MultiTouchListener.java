/*
 * Records the raw screen point on touch-down and, on each move, either moves the view by the
 * change in raw position or, with two fingers and scaling on, sets the scale from the ratio of
 * finger spacing. The start spacing and start scale are captured when the second finger goes down.
 * One instance holds the state of one gesture.
 */
package ja.burhanrashid52.photoeditor;

import android.view.MotionEvent;
import android.view.View;

/** Moves an added view with one finger and, when pinch scaling is on, scales it with two. */
public class MultiTouchListener implements View.OnTouchListener {
    private final boolean isPinchScalable;
    /**
     * Raw screen coordinates are used because view-local coordinates shift as the view moves under
     * the finger.
     */
    private float lastRawX;
    private float lastRawY;
    /**
     * Zero means no pinch is running; the move branch checks this value before dividing by it.
     */
    private float startSpacing;
    private float startScale = 1f;

    public MultiTouchListener(boolean isPinchScalable) {
        this.isPinchScalable = isPinchScalable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (isPinchScalable && event.getPointerCount() == 2) {
                    startSpacing = spacing(event);
                    // Starting from the current scale lets successive pinches build on each other.
                    startScale = view.getScaleX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isPinchScalable && event.getPointerCount() >= 2 && startSpacing > 0f) {
                    // For example, with start scale 1.2, start spacing 100 px and current spacing
                    // 150 px, the new scale is 1.2*150/100 = 1.8.
                    float scale = startScale * spacing(event) / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (event.getPointerCount() == 1) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastRawX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastRawY);
                }
                // The raw point updates on every move, pinch moves included, so a one-finger drag
                // after a pinch starts from the latest position.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any extra finger ends the pinch until a new two-finger start.
                startSpacing = 0f;
                break;
            default:
                break;
        }
        // Every event is consumed, so the view keeps the whole gesture.
        return true;
    }

    private static float spacing(MotionEvent event) {
        // The distance uses only the first two pointers.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
