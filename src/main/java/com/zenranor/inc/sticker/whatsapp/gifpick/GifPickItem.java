/*
 * Wraps one frame bitmap, which GifPickAdapter shows in a row and returns as the picked frame.
 */
package com.zenranor.inc.sticker.whatsapp.gifpick;

import android.graphics.Bitmap;

/** One GIF frame offered in the frame picker. */
public class GifPickItem {
    public final Bitmap bitmap;

    public GifPickItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
