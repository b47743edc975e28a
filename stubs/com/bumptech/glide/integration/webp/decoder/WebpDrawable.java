// Stand-in for Glide's WebP integration drawable (glide webpdecoder is not served here): never decoded here, so WebP loads as a plain bitmap.
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.drawable.Drawable;

public abstract class WebpDrawable extends Drawable {
}
