/*
 * Loads a page of search results in the background and hands the resulting rows to
 * SearchDoneCoroutine on the UI side. The paging object first decides whether a page may load; if
 * it cannot, only the loading flag is cleared. Otherwise loading is shown, a page is fetched with
 * the stored cursor, and the paged items become rows of type 0. For non-premium users, ad rows of
 * type 2 are inserted between them.
 */
package app.search.ui

import app.search.model.SearchVO
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData
import com.zenranor.id.sticker.data.remote.entities.emptySearchedImage
import com.zenranor.id.sticker.module.search.SearchViewModel

internal class SearchCoroutine(
        private val viewModel: SearchViewModel,
        private val way: SearchedImagePagingData.LoadingWay,
        private val keyword: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val nextPageAvailable = viewModel.pagingData.load(way)
        if (!nextPageAvailable) {
            viewModel.launchUI(SearchHideLoadingCoroutine(viewModel))
            return
        }

        viewModel.launchUI(SearchShowLoadingCoroutine(viewModel))

        val userId = viewModel.userSettingHelper.getUserId()

        val cursorStr = viewModel.pagingData.getNextCursor()
        // A blank cursor starts at offset 0; any other text must parse as an integer, or toInt
        // throws.
        val cursor = if (cursorStr.isBlank()) 0 else cursorStr.toInt()
        val pagingData = viewModel.searchGifRepository.searchImages(userId, keyword, 50, cursor)
        viewModel.pagingData.onLoaded(pagingData.offset, pagingData.data)

        viewModel.pagingData.get().map {
            SearchVO(0, it)
        }.let { list ->
            if (!viewModel.inAppBillingManager.isPremium) {
                val subList = ArrayList<SearchVO>()
                var adCounter = 0
                // An ad slot follows each item whose index % interval == 1; ad indices cycle from 0 to 4
                list.forEachIndexed { index, searchVO ->
                    subList.add(searchVO)
                    // The config is looked up again for every item; a missing config or interval
                    // falls back to 3.
                    val adConfig = viewModel.adRepository.findAdConfig("search_list_native")
                    val adInterval = adConfig?.showCondition?.getInterval() ?: 3
                    // With interval 3, ads follow items 1, 4, 7 with adIndex 0, 1, 2; with
                    // interval 1, every item. Interval 0 places none.
                    if (adInterval > 0 && index % adInterval == 1 % adInterval) {
                        subList.add(SearchVO(2, emptySearchedImage(), adCounter))
                        adCounter = (adCounter + 1) % 5
                    }
                }
                viewModel.launchUI(SearchDoneCoroutine(viewModel, subList))
                // Returning here skips the premium path below, so each run posts exactly one
                // SearchDoneCoroutine.
                return
            }
            viewModel.launchUI(SearchDoneCoroutine(viewModel, list))
        }
    }

}
