/*
 * Holds the state of a sticker search: the paging position in pagingData, the published result
 * list and a query event. Each page load is started by handing this view model, the loading way
 * and the keyword to a SearchPageLoader through the base class's launchDataLoad.
 */
package com.zenranor.id.sticker.module.sticker

import androidx.lifecycle.LiveData
import app.event.live.LiveEvent
import app.ads.InAppBillingManager
import app.sticker.convert.UserSettingHelper
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.SearchGifRepository
import app.base.ui.BaseViewModel
import app.search.model.SearchVO
import app.search.sticker.ui.SearchPageLoader
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData

class SearchStickerViewModel(
        val searchGifRepository: SearchGifRepository,
        val userSettingHelper: UserSettingHelper,
        val adRepository: AdLoader,
        remoteConfigRepository: RemoteConfigReader,
        val inAppBillingManager: InAppBillingManager
) : BaseViewModel() {
    var pagingData: SearchedImagePagingData = SearchedImagePagingData()

    /**
     * Seeded with an empty list, so results has a value of no items before any page has been
     * loaded.
     */
    val resultsEvent: LiveEvent<List<SearchVO>> = LiveEvent<List<SearchVO>>().apply { value = emptyList() }
    /**
     * The same object as resultsEvent, typed as read-only LiveData so that observers cannot post
     * to it.
     */
    val results: LiveData<List<SearchVO>> = resultsEvent
    val queryEvent: LiveEvent<String> = LiveEvent()

    fun loadPage(
            loadingWay: SearchedImagePagingData.LoadingWay = SearchedImagePagingData.LoadingWay.START,
            keyword: String = ""
    ) {
        // With no arguments, this loads from START with an empty keyword; the loader gets this
        // view model itself along with both values.
        launchDataLoad(SearchPageLoader(this, loadingWay, keyword))
    }

}
