/*
 * Holds the bitmap a crop works on, downscaled once at construction and freed by recycle.
 */
package com.zenranor.inc.sticker.whatsapp.crop;

import android.graphics.Bitmap;

/** The image being cropped, scaled down so its longer side is at most maxSize (0 keeps it whole). */
public class CropInfo {
    private Bitmap bitmap;

    public CropInfo(Bitmap bitmap, int maxSize) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > 0 && longer > maxSize) {
            // Example: 2000x1000 with maxSize 1000 gives scale 0.5 and a 1000x500 copy.
            float scale = (float) maxSize / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Frees the bitmap; the info is empty afterwards. */
    public void recycle() {
        // The field is cleared, so a second call does nothing and getBitmap returns null
        // afterwards.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
