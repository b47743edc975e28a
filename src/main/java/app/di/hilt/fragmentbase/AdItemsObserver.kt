package app.di.hilt.fragmentbase

import androidx.lifecycle.Observer
import app.search.model.SearchVO

class AdItemsObserver<T>(
    private val fragment: StickerListFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val viewModel = fragment.listViewModel
        // Read and set on the main thread, so a search result posted meanwhile is not overwritten.
        viewModel.launchUI {
            val listOfAds = arrayListOf<SearchVO>()
            // With no value in searchResultsLiveData, an empty list is posted.
            viewModel.searchResultsLiveData.value?.let { searchedImageVOs ->
                listOfAds += searchedImageVOs
                // flip nativeAdFilled on every ad item
                searchedImageVOs.forEachIndexed { index, searchedImageVO ->
                    if (searchedImageVO.adIndex != -1) {
                        val nativeAdFilled = searchedImageVO.diffFlag
                        // Items whose key is not -1 are swapped for copies with nativeAdFilled
                        // inverted. Every other item keeps its index.
                        listOfAds[index] =
                            searchedImageVO.copy(diffFlag = nativeAdFilled.not())
                    }
                }
            }
            viewModel.searchResults.value = listOfAds
        }
    }
}
