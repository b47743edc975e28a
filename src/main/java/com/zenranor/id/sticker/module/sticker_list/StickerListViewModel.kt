package com.zenranor.id.sticker.module.sticker_list

import androidx.lifecycle.LiveData
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.SearchGifRepository
import app.ads.InAppBillingManager
import app.base.ui.BaseViewModel
import app.imagesearch.SearchImagesAction
import app.search.model.SearchVO
import app.sticker.convert.UserSettingHelper
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData
import f.j.a.a

class StickerListViewModel(
    private val searchGifRepository: SearchGifRepository,
    private val userSettingHelper: UserSettingHelper,
    private val adRepository: AdLoader,
    remoteConfigRepository: RemoteConfigReader,
    private val inAppBillingManager: InAppBillingManager,
) : BaseViewModel() {
    var searchedImagePagingData: SearchedImagePagingData = SearchedImagePagingData()

    val keyword: a<String> = a()

//  SEARCH

    fun loadImages(
        loadingWay: SearchedImagePagingData.LoadingWay = SearchedImagePagingData.LoadingWay.START,
        keyword: String = "",
        pageSize: Int = 50,
        showLoading: Boolean = true,
    ) {
        // Defaults start a fresh search with an empty keyword, 50 items per page and the loading
        // indicator shown.
        launchDataLoad(SearchImagesAction(this, loadingWay, keyword, pageSize, showLoading, null))
    }

    /**
     * Keeps only entries whose kind is 0, in their original order; all other kinds are dropped.
     */
    fun toSearchedImages(searchVOs: List<SearchVO>) = searchVOs
        .filter { searchVO -> searchVO.kind == 0 }
        .map { searchVO -> searchVO.searchedImage }

    // Index of the last image with the same id, or 0 when there is none
    fun indexOfImage(searchedImages: List<SearchedImage>, searchedImage: SearchedImage): Int {
        // Starts at 0, so a missing id and a match at position 0 both return 0.
        var index = 0
        searchedImages.forEachIndexed { position, image ->
            if (searchedImage.id == image.id) index = position
        }
        return index
    }


    //    LOADING
    val loadingStateLiveData: a<List<SearchVO>> = a()

    init {
        // This must stay below the property declaration, because init blocks run in declaration
        // order. Observers then get an empty list before any load, not null.
        loadingStateLiveData.value = emptyList()
    }

    val loadingState2: LiveData<List<SearchVO>> = loadingStateLiveData

}
