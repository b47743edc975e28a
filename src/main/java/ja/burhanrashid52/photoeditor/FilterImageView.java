/*
 * Overrides setImageDrawable so that every image change calls the listener with a bitmap taken
 * from the new drawable. getBitmap returns a BitmapDrawable's own bitmap directly and draws any
 * other drawable into a new bitmap at its intrinsic size.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The source image of the editor; tells its listener whenever a new image is set. */
public class FilterImageView extends ImageView {
    public OnImageChangedListener onImageChangedListener;

    public FilterImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The listener runs after the drawable is stored, so getBitmap sees the new image; it
        // receives null when the drawable is cleared.
        if (onImageChangedListener != null) {
            onImageChangedListener.onBitmapLoaded(getBitmap());
        }
    }

    /** The shown image as a bitmap, or null when there is none. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // This is the drawable's own bitmap, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as plain colours, report -1 and produce null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are saved and restored because drawing needs bounds of 0..width, while the
        // view uses its own bounds to place the image.
        android.graphics.Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        return bitmap;
    }

    public interface OnImageChangedListener {
        void onBitmapLoaded(Bitmap sourceBitmap);
    }
}
