/*
 * A view that slides down into place once laid out, follows a horizontal drag, and leaves either
 * by sliding up or by flying off to one side. onGlobalLayout measures the view, shows it and
 * starts the auto-dismiss timer. onTouch tracks the drag, and finishDrag chooses between fly-out,
 * spring-back and tap. Each exit animation carries a ToastDismissListener, which removes the view
 * from its parent.
 */
package app.premium.toast

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

abstract class SwipeToast(context: Context, val layoutRes: Int) :
    ConstraintLayout(context),
    View.OnTouchListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Milliseconds before auto-dismiss. It must be set before the first real layout pass, since
     * only onGlobalLayout reads it, and -1 disables the timer.
     */
    var duration: Long = 1000L
    var dragging = false
    var touchDownPoint = PointF(0f, 0f)
    var toastStartPoint = PointF(0f, 0f)
    /**
     * The measured height, reused as the offset the toast slides in from and slides out to.
     */
    var toastHeight = 0f
    var animator: Animator? = null
    var dismissed = false

    init {
        inflate(context, layoutRes, this)
        visibility = INVISIBLE
        viewTreeObserver.addOnGlobalLayoutListener(this)
        setOnTouchListener(this)
    }

    override fun onGlobalLayout() {
        toastHeight = measuredHeight.toFloat()
        // Passes with zero height are ignored and the listener stays registered, so setup happens
        // on the first pass with a real height and never again.
        if (toastHeight > 0) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            visibility = VISIBLE
            translationY = -toastHeight
            removeCallbacks(autoDismissTask)
            // a duration of -1 keeps the toast until it is dismissed
            if (duration != -1L) {
                postDelayed(autoDismissTask, duration)
            }
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(this, "translationY", translationY, 0f)
            animator?.duration = 200L
            animator?.start()
        }
    }

    /**
     * Posted only from onGlobalLayout, which runs after construction, so this initializer has
     * completed by then.
     */
    val autoDismissTask = Runnable { dismiss() }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null) return false
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                // Raw screen coordinates keep the reference point fixed while the toast itself
                // moves under the finger.
                touchDownPoint.set(motionEvent.rawX, motionEvent.rawY)
                toastStartPoint.set(x, y)
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    x = toastStartPoint.x + (motionEvent.rawX - touchDownPoint.x)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                finishDrag()
            }
        }
        // Returning true while dragging keeps the later move and up events coming to this view.
        if (dragging) return true
        return false
    }

    abstract fun onTapped()

    fun dismiss() {
        removeCallbacks(autoDismissTask)
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(this, "translationY", translationY, -toastHeight)
        animator?.duration = 200L
        animator?.addListener(ToastDismissListener(this))
        animator?.start()
    }

    fun finishDrag() {
        if (!dragging) return
        dragging = false
        val xShift = abs(x)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        // Both thresholds use integer division. On a screen 1080 pixels wide, a shift over 270
        // flies out toward ±1080 and a shift under 16 counts as a tap. Anything from 16 to 270
        // springs back to x 0.
        if (xShift > metrics.widthPixels / 4) {
            // move out
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(
                this, "x", x,
                if (x > 0) metrics.widthPixels.toFloat()
                else -metrics.widthPixels.toFloat()
            )
            animator?.duration = 200L
            animator?.addListener(ToastDismissListener(this))
            animator?.start()
        } else {
            // move back; a barely moved drag counts as a tap, whose dismiss is left to run
            if (xShift < metrics.widthPixels / 64) {
                onTapped()
                return
            }
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(this, "x", x, 0f)
            animator?.duration = 100L
            animator?.start()
        }
    }
}
