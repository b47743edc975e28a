/*
 * Image search runs through launchDataLoad with a SearchCoroutine built from the request
 * arguments, and the result rows are exposed as a list of SearchVO through searchResults and its
 * read-only view searchResultsLiveData. The helpers then work on those rows: toSearchedImages
 * keeps only rows with viewType 0 and unwraps their images, and indexOfImage finds an image's
 * position by id in the resulting list. searchResults starts out as an empty list.
 */
package com.zenranor.id.sticker.module.sticker_list

import androidx.lifecycle.LiveData
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.SearchGifRepository
import app.ads.InAppBillingManager
import app.base.ui.BaseViewModel
import app.di.hilt.fragmentbase.SearchCoroutine
import app.search.model.SearchVO
import app.sticker.convert.UserSettingHelper
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData
import com.hadilq.liveevent.LiveEvent

class StickerListViewModel(
    val searchGifRepository: SearchGifRepository,
    val userSettingHelper: UserSettingHelper,
    val adRepository: AdLoader,
    remoteConfigRepository: RemoteConfigReader,
    val inAppBillingManager: InAppBillingManager,
) : BaseViewModel() {
    var searchedImagePagingData: SearchedImagePagingData = SearchedImagePagingData()

    val keyword: LiveEvent<String> = LiveEvent()

//  SEARCH

    fun search(
        loadingWay: SearchedImagePagingData.LoadingWay = SearchedImagePagingData.LoadingWay.START,
        keyword: String = "",
        limit: Int = 50,
        loadMore: Boolean = true,
    ) {
        // Defaults start a fresh search with an empty keyword, 50 items per page and ad rows.
        launchDataLoad(SearchCoroutine(this, loadingWay, keyword, limit, loadMore))
    }

    /**
     * Row order is kept; for example, rows with view types [0, 1, 0] yield two images, taken from
     * the first and third rows.
     */
    fun toSearchedImages(searchVOs: List<SearchVO>) = searchVOs
        .filter { searchVO -> searchVO.viewType == 0 }
        .map { searchVO -> searchVO.searchedImage }

    // Index of the last image with the same id, or 0 when there is none
    fun indexOfImage(searchedImages: List<SearchedImage>, searchedImage: SearchedImage): Int {
        var index = 0
        // The whole list is scanned and each match overwrites index, so for ids [a, b, a]
        // searching for a returns 2.
        searchedImages.forEachIndexed { position, image ->
            if (searchedImage.id == image.id) index = position
        }
        return index
    }


    //    RESULTS
    val searchResults: LiveEvent<List<SearchVO>> = LiveEvent()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below searchResults; placed above it, the field would still be null here.
     */
    init {
        searchResults.value = emptyList()
    }

    val searchResultsLiveData: LiveData<List<SearchVO>> = searchResults

}
