/*
 * Opens the sticker pager when a related sticker is clicked. It converts the current search
 * results to SearchedImage values, finds the clicked image's index among them and navigates with
 * that array and index. If the results LiveData holds no value yet, the click does nothing.
 */
package app.sticker.detail.nav

import androidx.navigation.fragment.findNavController
import app.image.AppUtils
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

internal class ImageClickHandler(
    private val owner: StickerDetailFragment
) : (Int, SearchedImage) -> Unit {

    override fun invoke(position: Int, image: SearchedImage) {
        owner.stickerListViewModel.searchResultsLiveData.value?.let { vos ->
            val searchedImages = owner.stickerListViewModel.toSearchedImages(vos)
            val index = owner.stickerListViewModel.indexOfImage(searchedImages, image)
            AppUtils.safeNavigate(
                owner.findNavController(),
                R.id.sticker_pager_dest,
                StickerPagerDestToStickerPager(
                    searchedImages.toTypedArray(),
                    index
                )
            )
        }
    }
}
