/*
 * Keeps the unfiltered source bitmap and, on each requestRender, builds a new bitmap with
 * currentEffect applied by applyFilter, then shows it. Colour effects combine 4x5 ColorMatrix
 * steps into one draw. Flips and rotation go through a Matrix, while grain, posterize, sharpen and
 * fish eye rewrite the pixel array. When isSaveImage is set, a single render passes its result to
 * onSaveBitmap and clears the flag.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.widget.ImageView;

import java.util.Random;

/**
 * Shows the source bitmap with the current PhotoFilter applied. requestRender() filters the
 * bitmap (colour matrices, geometric transforms and pixel passes) and, when a save was asked for
 * (isSaveImage), hands the filtered bitmap to onSaveBitmap.
 */
public class ImageFilterView extends ImageView {
    /**
     * NONE makes a render show an unchanged copy of the source.
     */
    public PhotoFilter currentEffect = PhotoFilter.NONE;
    public OnSaveBitmap onSaveBitmap;
    /**
     * This is a one-shot flag: requestRender clears it before calling back.
     */
    public boolean isSaveImage;
    private Bitmap sourceBitmap;

    public ImageFilterView(Context context) {
        super(context);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    public void requestRender() {
        // Without a source bitmap nothing is filtered and the previous image stays on screen.
        Bitmap filtered = sourceBitmap == null ? null : applyFilter(sourceBitmap, currentEffect);
        if (filtered != null) {
            setImageBitmap(filtered);
        }
        if (isSaveImage) {
            // The flag is cleared before the callback, so a render started from inside the
            // callback does not save again.
            isSaveImage = false;
            if (onSaveBitmap != null) {
                // The callback can receive null when no source bitmap is set.
                onSaveBitmap.onBitmapReady(filtered);
            }
        }
    }

    /** Returns a new bitmap: the source with the effect applied. */
    public static Bitmap applyFilter(Bitmap source, PhotoFilter effect) {
        // The filters work on a mutable ARGB_8888 copy, so the source bitmap is never changed and
        // vignette can draw straight onto it.
        Bitmap src = source.copy(Bitmap.Config.ARGB_8888, true);
        switch (effect) {
            // Matrices are combined with postConcat, so the first one listed is applied first:
            // here contrast comes before saturation.
            case AUTO_FIX: return colorMatrix(src, contrast(1.2f), saturation(1.15f));
            // Grey first, then contrast 8 with offset 128*(1-8) = -896, so a grey value v becomes
            // 8v - 896. Values at or below 112 turn black and values of 144 or more reach 255.
            case BLACK_WHITE: return colorMatrix(src, saturation(0f), contrast(8f));
            // Each colour channel gains 50, clamped at 255; alpha is unchanged.
            case BRIGHTNESS: return colorMatrix(src, scaleTranslate(1f, 1f, 1f, 50f, 50f, 50f));
            case CONTRAST: return colorMatrix(src, contrast(1.6f));
            case CROSS_PROCESS: return colorMatrix(src, scaleTranslate(1.2f, 1.1f, 0.8f, -20f, 0f, 40f));
            case DOCUMENTARY: return colorMatrix(src, saturation(0.3f), contrast(1.3f));
            case DUE_TONE: return colorMatrix(src, dueTone());
            // v*0.8 + 60 lifts 0 to 60 and still clamps 255 to 255, so shadows rise more than
            // highlights.
            case FILL_LIGHT: return colorMatrix(src, scaleTranslate(0.8f, 0.8f, 0.8f, 60f, 60f, 60f));
            case FISH_EYE: return fishEye(src);
            // A scale of -1 mirrors the image on that axis.
            case FLIP_VERTICAL: return transform(src, 1f, -1f, 0f);
            case FLIP_HORIZONTAL: return transform(src, -1f, 1f, 0f);
            case GRAIN: return grain(src);
            case GRAY_SCALE: return colorMatrix(src, saturation(0f));
            case LOMISH: return vignette(colorMatrix(src, contrast(1.4f), saturation(1.3f)));
            case NEGATIVE: return colorMatrix(src, new ColorMatrix(new float[] {
                    -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
            case POSTERIZE: return posterize(src);
            case ROTATE: return transform(src, 1f, 1f, 180f);
            case SATURATE: return colorMatrix(src, saturation(2f));
            // Each output colour is a weighted sum of the input red, green and blue; alpha is
            // kept.
            case SEPIA: return colorMatrix(src, new ColorMatrix(new float[] {
                    0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}));
            case SHARPEN: return sharpen(src);
            case TEMPERATURE: return colorMatrix(src, scaleTranslate(1.1f, 1f, 0.85f, 15f, 0f, 0f));
            case TINT: return colorMatrix(src, scaleTranslate(1f, 0.8f, 1f, 20f, 0f, 20f));
            case VIGNETTE: return vignette(src);
            case NONE:
            // Unknown effects and NONE return the mutable copy, which is still a new bitmap.
            default: return src;
        }
    }

    private static ColorMatrix saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        // setSaturation(0) gives greyscale and 1 leaves colours unchanged.
        matrix.setSaturation(value);
        return matrix;
    }

    private static ColorMatrix contrast(float value) {
        // The offset keeps 128 fixed: 128*value + 128*(1 - value) = 128. With value 1.6 the offset
        // is -76.8, so 200 becomes 243.2 and 50 becomes 3.2.
        float t = 128f * (1f - value);
        return scaleTranslate(value, value, value, t, t, t);
    }

    private static ColorMatrix scaleTranslate(float r, float g, float b, float tr, float tg, float tb) {
        // The rows are R, G, B and A, with five entries each; the fifth column is an offset in
        // 0..255 units.
        return new ColorMatrix(new float[] {r, 0, 0, 0, tr, 0, g, 0, 0, tg, 0, 0, b, 0, tb, 0, 0, 0, 1, 0});
    }

    /** Maps the luminance between a dark blue and a warm orange. */
    private static ColorMatrix dueTone() {
        // After greying, a grey value L becomes red 0.9L+20, green 0.6L+30 and blue 0.3L+90: L=0
        // gives (20,30,90) and L=255 gives about (250,183,167).
        ColorMatrix matrix = saturation(0f);
        matrix.postConcat(new ColorMatrix(new float[] {
                0.9f, 0, 0, 0, 20, 0, 0.6f, 0, 0, 30, 0, 0, 0.3f, 0, 90, 0, 0, 0, 1, 0}));
        return matrix;
    }

    private static Bitmap colorMatrix(Bitmap src, ColorMatrix... matrices) {
        // The combined matrix starts as the identity, so calling with no matrices just copies the
        // pixels.
        ColorMatrix matrix = new ColorMatrix();
        for (ColorMatrix m : matrices) {
            matrix.postConcat(m);
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Drawing through the colour filter writes the result into a new bitmap the size of src.
        new Canvas(out).drawBitmap(src, 0f, 0f, paint);
        return out;
    }

    private static Bitmap transform(Bitmap src, float scaleX, float scaleY, float degrees) {
        Matrix matrix = new Matrix();
        // Scaling and rotation are both around the origin, and createBitmap shifts the mapped
        // bounds back to start at 0; the final true turns on filtering.
        matrix.postScale(scaleX, scaleY);
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    private static Bitmap vignette(Bitmap src) {
        // Outputs made by createBitmap(width, height, config) are mutable, so LOMISH and VIGNETTE
        // darken their input in place.
        Bitmap out = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        float cx = out.getWidth() / 2f;
        float cy = out.getHeight() / 2f;
        Paint paint = new Paint();
        // The radius is half the diagonal, so the gradient reaches the corners. For 400x300, cx is
        // 200, cy is 150 and the radius is 250. The darkening starts 125 px from the centre and
        // reaches alpha 200 at the corners.
        paint.setShader(new RadialGradient(cx, cy, (float) Math.hypot(cx, cy),
                new int[] {Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(200, 0, 0, 0)},
                new float[] {0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        new Canvas(out).drawRect(0f, 0f, out.getWidth(), out.getHeight(), paint);
        return out;
    }

    private static Bitmap grain(Bitmap src) {
        int[] pixels = pixels(src);
        // The seed depends only on the size, so the same image gets the same grain on every
        // render; 100x50 gives seed 3150.
        Random random = new Random(src.getWidth() * 31L + src.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // The noise is in -30..30, and the same value is added to all three channels, so the
            // grain changes brightness, not hue.
            int noise = random.nextInt(61) - 30;
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p), clamp(Color.red(p) + noise), clamp(Color.green(p) + noise),
                    clamp(Color.blue(p) + noise));
        }
        return fromPixels(src, pixels);
    }

    private static Bitmap posterize(Bitmap src) {
        int[] pixels = pixels(src);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p), level(Color.red(p)), level(Color.green(p)), level(Color.blue(p)));
        }
        return fromPixels(src, pixels);
    }

    private static int level(int value) {
        // value/64 gives a level from 0 to 3, and times 85 that is 0, 85, 170 or 255; for example,
        // 100 becomes 85.
        return Math.min(255, (value / 64) * 85);
    }

    private static Bitmap sharpen(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = pixels(src);
        int[] out = in.clone();
        // Border pixels are skipped and keep the values cloned from the input.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int c = in[y * w + x];
                int[] n = {in[(y - 1) * w + x], in[(y + 1) * w + x], in[y * w + x - 1], in[y * w + x + 1]};
                // The kernel is five times the centre minus its four direct neighbours: a flat
                // area of value v stays 5v - 4v = v, while differences at edges are amplified.
                int r = 5 * Color.red(c);
                int g = 5 * Color.green(c);
                int b = 5 * Color.blue(c);
                for (int p : n) {
                    r -= Color.red(p);
                    g -= Color.green(p);
                    b -= Color.blue(p);
                }
                // Alpha is taken from the centre pixel.
                out[y * w + x] = Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
            }
        }
        return fromPixels(src, out);
    }

    /** Barrel distortion: each output pixel samples the source closer to the centre. */
    private static Bitmap fishEye(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = pixels(src);
        int[] out = new int[in.length];
        float cx = w / 2f;
        float cy = h / 2f;
        // The circle fits the shorter side; pixels outside it are copied unchanged.
        float radius = Math.min(cx, cy);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float dx = (x - cx) / radius;
                float dy = (y - cy) / radius;
                float r = (float) Math.sqrt(dx * dx + dy * dy);
                int sx = x;
                int sy = y;
                if (r < 1f) {
                    // Inside the circle the sample distance is r * r, which magnifies the centre.
                    sx = Math.round(cx + dx * r * radius);
                    sy = Math.round(cy + dy * r * radius);
                }
                // The sample coordinates are clamped, so rounding can never index outside the
                // array.
                out[y * w + x] = in[Math.min(h - 1, Math.max(0, sy)) * w + Math.min(w - 1, Math.max(0, sx))];
            }
        }
        return fromPixels(src, out);
    }

    private static int[] pixels(Bitmap src) {
        int[] pixels = new int[src.getWidth() * src.getHeight()];
        // A stride equal to the width packs the rows one after another, with pixel (x,y) at
        // y*width + x.
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return pixels;
    }

    private static Bitmap fromPixels(Bitmap src, int[] pixels) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        // The output is always ARGB_8888 whatever the source config is.
        out.setPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return out;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
