/*
 * Acts as the last OnSaveBitmap step. It draws the PhotoEditorView as it currently stands into a
 * new bitmap and compresses that bitmap to imagePath using the format and quality from
 * SaveSettings. Exactly one listener callback follows: onFailure with the exception, or onSuccess
 * with the path.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Once the photo is ready, draws the whole editor view (photo, strokes, texts, emojis, images)
 * into one bitmap and writes it to imagePath with the save settings.
 */
public class SaveFileTask implements OnSaveBitmap {
    private final PhotoEditor photoEditor;
    private final PhotoEditor.OnSaveListener onSaveListener;
    private final SaveSettings saveSettings;
    private final String imagePath;

    public SaveFileTask(PhotoEditor photoEditor, PhotoEditor.OnSaveListener onSaveListener, SaveSettings saveSettings,
            String imagePath) {
        this.photoEditor = photoEditor;
        this.onSaveListener = onSaveListener;
        this.saveSettings = saveSettings;
        this.imagePath = imagePath;
    }

    @Override
    public void onBitmapReady(Bitmap saveBitmap) {
        PhotoEditorView view = photoEditor.parentView;
        try {
            // The view must be laid out; a zero width or height makes createBitmap throw, which is
            // reported as a failure.
            Bitmap composed = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // The result comes from the live view hierarchy, so any earlier step, such as
            // FilterSaveCallback, has to update the views before this runs.
            view.draw(new Canvas(composed));
            // try-with-resources closes the file stream even when compressing throws.
            try (OutputStream out = new FileOutputStream(imagePath)) {
                composed.compress(saveSettings.compressFormat, saveSettings.compressQuality, out);
            }
        } catch (Exception e) {
            // A failure is reported once and the method returns, so onSuccess runs only when
            // writing finished without an exception.
            onSaveListener.onFailure(e);
            return;
        }
        onSaveListener.onSuccess(imagePath);
    }
}
