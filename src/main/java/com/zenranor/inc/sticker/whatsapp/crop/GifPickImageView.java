/*
 * Displays the CropInfo bitmap through baseMatrix, which fits and centres it, followed by
 * suppMatrix, which is only ever reset here. HighlightViews added by callers are drawn over the
 * image in onDraw, and syncCrop turns the last one's crop into croppedBitmap. syncCrop needs an
 * image and at least one highlight; otherwise getCroppedBitmap returns null.
 */
package com.zenranor.inc.sticker.whatsapp.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the image to crop fitted and centred, draws the crop highlights over it, and crops the
 * image under the last highlight at the size it is shown.
 */
public class GifPickImageView extends AppCompatImageView implements CropTarget {
    /** The screen this view crops for. */
    public Activity activity;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final List<HighlightView> highlightViews = new ArrayList<>();
    private CropInfo cropInfo;
    private Bitmap croppedBitmap;
    private int aspectX;
    private int aspectY;
    private int outputSize;

    public GifPickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with setImageMatrix, which center supplies.
        setScaleType(ScaleType.MATRIX);
    }

    /** Sets the crop's aspect ratio and the longer side of the cropped bitmap; 0 leaves each free. */
    public void setup(int aspectX, int aspectY, int outputSize) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputSize = outputSize;
    }

    @Override
    public void setImage(CropInfo info, boolean resetZoom) {
        cropInfo = info;
        setImageBitmap(info.getBitmap());
        if (resetZoom) {
            // Without a reset, suppMatrix carries over, so the next image keeps the previous extra
            // transform.
            suppMatrix.reset();
        }
        center();
    }

    /** The zoom over the fitted image; 1 when not zoomed. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the image into the view and centres it. */
    public void center() {
        if (cropInfo == null || cropInfo.getBitmap() == null) {
            return;
        }
        Bitmap bitmap = cropInfo.getBitmap();
        // The view must be laid out, since a zero width or height gives scale 0. Example: a
        // 1080x1080 view and a 2000x1000 bitmap give scale 0.54, a 1080x540 image and a 270 px
        // vertical offset.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        setImageMatrix(getUnrotatedMatrix());
    }

    /** Maps image pixels onto the view. */
    public Matrix getUnrotatedMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    public void addHighlightView(HighlightView hv) {
        highlightViews.add(hv);
        invalidate();
    }

    public HighlightView getHighlightView(int index) {
        return highlightViews.get(index);
    }

    public int getHighlightViewCount() {
        return highlightViews.size();
    }

    /** Crops the image under the last highlight; the crop is null when there is none. */
    public void syncCrop() {
        croppedBitmap = null;
        // croppedBitmap is cleared first, so every early return leaves it null.
        if (cropInfo == null || cropInfo.getBitmap() == null || highlightViews.isEmpty()) {
            return;
        }
        Bitmap bitmap = cropInfo.getBitmap();
        RectF crop = highlightViews.get(highlightViews.size() - 1).getCropRect();
        // intersect clips the crop to the bitmap and returns false when the two do not overlap.
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return;
        }
        if (aspectX > 0 && aspectY > 0) {
            // Example: a 300x200 crop with aspect 1:1 gives width 200 and insets of 50 px from
            // left and right, leaving 200x200 centred.
            float width = Math.min(crop.width(), crop.height() * aspectX / aspectY);
            crop.inset((crop.width() - width) / 2, (crop.height() - width * aspectY / aspectX) / 2);
        }
        Rect r = new Rect();
        crop.round(r);
        if (r.width() <= 0 || r.height() <= 0) {
            return;
        }
        // Example: outputSize 512 on a 200x200 crop gives scale 2.56 and a 512x512 result. With
        // outputSize 0 the view matrix's scale is used, so the crop matches its on-screen size.
        float scale = outputSize > 0 ? (float) outputSize / Math.max(r.width(), r.height()) : getUnrotatedMatrix().mapRadius(1f);
        Bitmap region = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        croppedBitmap = Bitmap.createScaledBitmap(region, Math.max(1, Math.round(r.width() * scale)), Math.max(1, Math.round(r.height() * scale)), true);
    }

    /** The bitmap of the last syncCrop. */
    public Bitmap getCroppedBitmap() {
        return croppedBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Highlights are drawn in the order added, so the last one, which syncCrop uses, is on
        // top.
        for (HighlightView hv : highlightViews) {
            hv.draw(canvas);
        }
    }
}
