// Stand-in for fresco's native animated-WebP frame (its .so can't load on the JVM): decodes its image with Android's own WebP decoder.
package com.facebook.animated.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WebPFrame {
    private final int xOffset, yOffset, width, height, durationMs;
    private final byte[] image;

    WebPFrame(int xOffset, int yOffset, int width, int height, int durationMs, byte[] image) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.image = image;
    }

    /** Draws the frame, scaled to width x height, at the top left of the bitmap. */
    public void renderFrame(int width, int height, Bitmap bitmap) {
        Bitmap decoded = BitmapFactory.decodeByteArray(image, 0, image.length);
        if (decoded == null) throw new IllegalStateException("Undecodable WebP frame");
        new Canvas(bitmap).drawBitmap(decoded, null, new Rect(0, 0, width, height), null);
    }

    public int getDurationMs() {
        return durationMs;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    /**
     * This stub does nothing here because it holds no native memory, while fresco's frame frees
     * its native frame.
     */
    public void dispose() {
    }
}
