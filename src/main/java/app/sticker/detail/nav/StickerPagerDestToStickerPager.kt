/*
 * A navigation action that bundles the image list and the starting index as the pager's arguments.
 */
package app.sticker.detail.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

/**
 * Opens a new sticker pager from a related sticker on the detail screen.
 */
data class StickerPagerDestToStickerPager(val searchedImages: Array<SearchedImage>, val position: Int) : NavDirections {
    override fun getActionId(): Int = R.id.sticker_pager_dest_to_sticker_pager

    /**
     * Uses the same keys that StickerPagerFragmentArgs.fromBundle reads, since both go through
     * toBundle.
     */
    override fun getArguments(): Bundle = StickerPagerFragmentArgs(searchedImages, position).toBundle()
}
