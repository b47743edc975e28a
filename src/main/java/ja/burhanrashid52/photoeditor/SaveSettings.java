/*
 * Holds the format and quality used when the composed image is compressed, built through Builder;
 * the shown Builder has no setters, so build() always yields PNG at quality 100.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

/** How PhotoEditor writes the composed image. */
public class SaveSettings {
    public final Bitmap.CompressFormat compressFormat;
    public final int compressQuality;

    private SaveSettings(Builder builder) {
        this.compressFormat = builder.compressFormat;
        this.compressQuality = builder.compressQuality;
    }

    public static class Builder {
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        private int compressQuality = 100;

        public SaveSettings build() {
            return new SaveSettings(this);
        }
    }
}
