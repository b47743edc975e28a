/*
 * Draws a filled circle over whatever the ImageView itself draws, then a grey outline on the same
 * radius. setColor changes only the fill paint and asks for a redraw, so the swatch can be
 * recoloured at any time.
 */
package com.zenranor.inc.sticker.whatsapp.edit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A colour swatch: a circle filled with its colour, with a grey rim so white shows too. */
public class CircleColorImageView extends AppCompatImageView {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        // The rim is 2dp, turned into pixels with the screen density; at density 2.0 it is 4 px
        // wide.
        rimPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        rimPaint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image content, if any, is drawn first, so the circle covers it.
        super.onDraw(canvas);
        // A stroke straddles its path, so taking off the full stroke width keeps the whole rim
        // inside the view. For example, a 48x48 px view at density 2.0 has a 4 px rim and a radius
        // of 24 - 4 = 20 px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - rimPaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fillPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, rimPaint);
    }
}
