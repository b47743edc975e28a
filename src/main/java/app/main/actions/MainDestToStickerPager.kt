/*
 * Navigation directions for the main_dest_to_sticker_pager action, passing a parcelable array of
 * searched images and a position into the destination.
 */
package app.main.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

data class MainDestToStickerPager(val searchedImages: Array<SearchedImage>, val position: Int) : NavDirections {
    override fun getActionId(): Int =
        R.id.main_dest_to_sticker_pager
    override fun getArguments(): Bundle =
        Bundle().apply {
            putParcelableArray("searched_images", searchedImages)
            // Passed as given; nothing here checks it against the array's bounds.
            putInt("position", position)
        }
}
