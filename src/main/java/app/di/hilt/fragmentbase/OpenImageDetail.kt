package app.di.hilt.fragmentbase

import androidx.navigation.fragment.findNavController
import app.main.actions.MainDestToStickerPager
import app.image.AppUtils
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

class OpenImageDetail(
    private val fragment: StickerListFragment
) : (Int, SearchedImage) -> Unit {
    override fun invoke(position: Int, image: SearchedImage) {
        // show image detail
        val candidateImages = fragment.listViewModel.searchResultsLiveData.value?.let { searchedImageVOs ->
            fragment.listViewModel.toSearchedImages(searchedImageVOs)
        } ?: return

        // The candidates come from searchResultsLiveData. When that holds no value, the method has already
        // returned and no navigation happens.
        val index = fragment.listViewModel.indexOfImage(candidateImages, image)

        // The pager gets the full candidate list plus the start index of the tapped image.
        AppUtils.safeNavigate(
            fragment.findNavController(),
            R.id.main_dest,
            MainDestToStickerPager(candidateImages.toTypedArray(), index)
        )
    }
}
