/*
 * Draws a fixed grey ring and a green arc whose sweep follows progress. animateProgress is the
 * only way to change progress. Each animation frame sets it and invalidates, and onDraw reads it
 * to size the arc.
 */
package com.zenranor.id.sticker.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Round progress indicator of the download dialog: a grey ring with a green arc for the progress,
 * from 0 to 100, that animates towards each new value.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var progress = 0f
        private set

    var progressAnimator: ValueAnimator? = null
        private set

    /**
     * The stroke is 6 dp converted to pixels, shared by both paints and by the inset in onDraw.
     */
    private val strokeWidth = 6 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressBar.strokeWidth
        color = Color.parseColor("#EEEEEE")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#25D366")
    }
    private val bounds = RectF()

    /** Animates from the current value to [target] (0 to 100) in [duration] milliseconds. */
    @JvmOverloads
    fun animateProgress(target: Float, duration: Long = 1000L) {
        // Cancelling first stops an older animator from overwriting progress; the new one starts
        // from the value reached so far.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(progress, target.coerceIn(0f, 100f)).apply {
            this.duration = duration
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the ring's outer edge inside the view bounds.
        val inset = strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        // Starting at -90 puts zero at the top; progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
