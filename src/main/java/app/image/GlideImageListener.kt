/*
 * Glide request listener for bitmaps that hands each ready bitmap straight to its target and
 * leaves failures to Glide's default handling.
 */
package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageListener: RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        return  false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        return when(resource){
            is Bitmap -> {
                // The bitmap is delivered with a null transition, and returning true tells Glide
                // the target was already updated.
                target?.onResourceReady(resource, null)
                true
            }
            else -> {
                false // allow setting
            }
        }
    }
}
