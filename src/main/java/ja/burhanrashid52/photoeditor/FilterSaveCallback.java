/*
 * Sits between ImageView's render and the next OnSaveBitmap. It copies the filtered result into
 * the source view so the saved photo shows the effect, then always passes the same bitmap on.
 */
package ja.burhanrashid52.photoeditor;

import android.view.View;

/**
 * Makes the filtered bitmap the editor's photo and hides the filter layer, then lets the save
 * task go on.
 */
public class FilterSaveCallback implements OnSaveBitmap {
    private final PhotoEditorView parentView;
    private final OnSaveBitmap next;

    public FilterSaveCallback(PhotoEditorView parentView, OnSaveBitmap next) {
        this.parentView = parentView;
        this.next = next;
    }

    @Override
    public void onBitmapReady(android.graphics.Bitmap saveBitmap) {
        // The filter layer is hidden before the next step so that only the source view, which now
        // holds the filtered image, is drawn.
        parentView.filterView.setVisibility(View.GONE);
        // A null bitmap leaves the current source image in place.
        if (saveBitmap != null) {
            parentView.sourceView.setImageBitmap(saveBitmap);
        }
        // The next step runs even when saveBitmap is null.
        next.onBitmapReady(saveBitmap);
    }
}
