package app.image

import com.bumptech.glide.request.BaseRequestOptions

/**
 * Request options shared by image loads that must show the file as it is now on disk.
 */
object ImageRequestOptions {
    /** With [skipMemoryCache] true, the load does not reuse an earlier decode of the same path. */
    @JvmStatic
    fun <T : BaseRequestOptions<T>> configure(request: T, skipMemoryCache: Boolean): T =
        request.skipMemoryCache(skipMemoryCache)
}
