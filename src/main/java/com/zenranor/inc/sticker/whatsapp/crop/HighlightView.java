/*
 * Keeps a crop rectangle in view coordinates, together with the image-to-view matrix it was set up
 * with. draw paints the dimmed surround and the outline on the host view's canvas, and getCropRect
 * maps the rectangle back into image pixels for cropping.
 */
package com.zenranor.inc.sticker.whatsapp.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop rectangle over a view: it dims the area around the crop and outlines the crop, white
 * when focused, grey otherwise.
 */
public class HighlightView {
    private final View view;
    private final Matrix matrix = new Matrix();
    private final Rect imageRect = new Rect();
    private final RectF cropRect = new RectF();
    private boolean focused;
    private final Paint outsidePaint = new Paint();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighlightView(View view) {
        this.view = view;
        outsidePaint.setColor(0x88000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3f * view.getResources().getDisplayMetrics().density);
    }

    /**
     * matrix maps the image onto the view; imageRect is the area to dim and cropRect the crop, both
     * in view coordinates. The crop is not resized here, so it always keeps its shape.
     */
    public void setup(Matrix matrix, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        // Values are copied into this object's own matrix and rects, so later changes to the
        // caller's objects do not move the crop.
        this.matrix.set(matrix);
        this.imageRect.set(imageRect);
        this.cropRect.set(cropRect);
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        view.invalidate();
    }

    /** The crop in image pixels. */
    public RectF getCropRect() {
        Matrix inverse = new Matrix();
        // Example: a matrix that scales by 0.5 and then moves down 270 maps view crop (100, 370,
        // 300, 570) to image crop (200, 200, 600, 600).
        matrix.invert(inverse);
        RectF r = new RectF(cropRect);
        inverse.mapRect(r);
        return r;
    }

    public void draw(Canvas canvas) {
        Path outside = new Path();
        // EVEN_ODD leaves the overlap of the two rectangles unfilled, so only the area around the
        // crop is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(new RectF(imageRect), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, outsidePaint);
        outlinePaint.setColor(focused ? Color.WHITE : Color.GRAY);
        canvas.drawRect(cropRect, outlinePaint);
    }
}
