/*
 * A thin Glide wrapper tied to the view's context. Only the memory cache can be skipped; disk
 * caching is not changed here.
 */
package app.common

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image file or URL into this view. A pack's tray keeps its path when it is updated, so
 * callers pass skipMemoryCache = true to see the new file.
 */
fun ImageView.loadImage(url: String, skipMemoryCache: Boolean) {
    Glide.with(context).load(url).skipMemoryCache(skipMemoryCache).into(this)
}
