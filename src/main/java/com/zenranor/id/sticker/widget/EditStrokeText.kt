/*
 * Draws non-blank text itself as filled glyphs over a 10dp outline at a fixed 50sp size, placed
 * after the left padding and centered vertically. Blank text falls back to the normal EditText
 * drawing.
 */
package com.zenranor.id.sticker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import app.image.dp
import app.image.sp

class EditStrokeText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private val textPaint = Paint().apply { textSize = 50.sp.toFloat() }
    private val strokePaint = Paint().apply {
        textSize = 50.sp.toFloat()
        style = Paint.Style.STROKE
        strokeWidth = 10.dp.toFloat()
    }

    private val textBounds = Rect()

    override fun onDraw(canvas: Canvas?) {
        val text = text.toString()
        if (text.isBlank()) super.onDraw(canvas) else {
            strokePaint.getTextBounds(text, 0, text.length, textBounds)
            val x = paddingLeft.toFloat()
            // The text bounds' top sits half their height above the middle, then -ascent moves
            // down to the baseline: height 200, bounds 60 and ascent -50 give 100 - 30 + 50 = 120.
            val y = height / 2f - textBounds.height() / 2f + -textPaint.ascent()
            canvas?.drawText(text, x, y, strokePaint)
            canvas?.drawText(text, x, y, textPaint)
        }
    }

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
    }

    /**
     * Only the fill paint changes and super is not called, so blank-text drawing keeps its own
     * color. Neither setter invalidates, so a new color shows at the next redraw.
     */
    override fun setTextColor(color: Int) {
        textPaint.color = color
    }
}
