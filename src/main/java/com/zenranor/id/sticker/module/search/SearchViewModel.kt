/*
 * Holds the state of an image search screen: the results, a loading flag and a downloaded image
 * file. Each is a LiveEvent that observers see only through a read-only LiveData. Searches and
 * downloads are delegated to SearchCoroutine and DownloadImageCoroutine. Both are handed this view
 * model itself, so they can reach its repositories, pagingData and events.
 */
package com.zenranor.id.sticker.module.search

import androidx.lifecycle.LiveData
import app.ads.InAppBillingManager
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.SearchGifRepository
import app.base.ui.BaseViewModel
import app.search.model.SearchVO
import app.search.ui.DownloadImageCoroutine
import app.search.ui.SearchCoroutine
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import app.sticker.convert.UserSettingHelper
import com.hadilq.liveevent.LiveEvent
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData.LoadingWay
import java.io.File

class SearchViewModel(
    val searchGifRepository: SearchGifRepository,
    val userSettingHelper: UserSettingHelper,
    val adRepository: AdLoader,
    remoteConfigRepository: RemoteConfigReader,
    val inAppBillingManager: InAppBillingManager,
) : BaseViewModel() {

    /**
     * Seeded with an empty list so searchResults.value reads empty rather than null before the
     * first search.
     */
    val searchResults = LiveEvent<List<SearchVO>>().apply {
        value = emptyList()
    }
    val searchResultsLiveData: LiveData<List<SearchVO>> = searchResults

    val loading = LiveEvent<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading

    val imageFile = LiveEvent<File>()
    val imageFileLiveData: LiveData<File> = imageFile

    var pagingData = SearchedImagePagingData()

    fun loadSearchResults(
        loadingWay: LoadingWay = LoadingWay.START,
        keyword: String = "",
    ) = launchDataLoad {
        // The flag goes back to false only after SearchCoroutine returns; if it throws, the false
        // is never posted.
        loading.postValue(true)
        // The same pagingData instance goes to every call until the var is reassigned; the
        // results are published on the main thread.
        SearchCoroutine(this, loadingWay, keyword)()
        loading.postValue(false)
    }

    /** Downloads the chosen image; the file comes back through imageFileLiveData. */
    suspend fun downloadImage(image: SearchedImage) = DownloadImageCoroutine(this, image)()
}
