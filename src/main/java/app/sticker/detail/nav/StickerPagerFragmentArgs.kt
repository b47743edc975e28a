/*
 * Converts pager arguments to and from a Bundle; fromBundle reads the same keys that toBundle
 * writes.
 */
package app.sticker.detail.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

/**
 * Arguments of the sticker pager: the images to page through and the one to open first, under the
 * keys the actions into it write.
 */
data class StickerPagerFragmentArgs(val searchedImages: Array<SearchedImage>, val position: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("searched_images", searchedImages)
        putInt("position", position)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StickerPagerFragmentArgs {
            // Lets the bundle find SearchedImage when it unparcels the array.
            bundle.classLoader = StickerPagerFragmentArgs::class.java.classLoader
            val images = bundle.getParcelableArray("searched_images")
                ?: throw IllegalArgumentException("Argument \"searched_images\" is missing")
            return StickerPagerFragmentArgs(
                images.map { it as SearchedImage }.toTypedArray(),
                bundle.getInt("position", 0)
            )
        }
    }
}
