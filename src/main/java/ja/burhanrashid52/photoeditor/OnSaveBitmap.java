/*
 * Implemented by FilterSaveCallback and SaveFileTask; ImageFilterView calls it with the filtered
 * bitmap, which may be null.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

/** Receives the bitmap the editor is about to save. */
public interface OnSaveBitmap {
    void onBitmapReady(Bitmap saveBitmap);
}
