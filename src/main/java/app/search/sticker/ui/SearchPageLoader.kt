/*
 * Loads one page of sticker search results as a suspend task. It checks with pagingData that a
 * load may go ahead, fetches up to 50 images from the cursor offset, merges them into pagingData,
 * adds native ad slots for non-premium users and publishes the list. loadingState is set true
 * before the fetch and false on both exits, each time through launchUI.
 */
package app.search.sticker.ui

import app.search.model.SearchVO
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData
import com.zenranor.id.sticker.data.remote.entities.emptySearchedImage
import com.zenranor.id.sticker.module.sticker.SearchStickerViewModel

internal class SearchPageLoader(
    private val viewModel: SearchStickerViewModel,
    private val loadingWay: SearchedImagePagingData.LoadingWay,
    private val query: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A false return means no load happens for this loadingWay, so the busy flag is cleared
        // before returning.
        if (!viewModel.pagingData.load(loadingWay)) {
            viewModel.launchUI { viewModel.loadingState.value = false }
            return
        }
        viewModel.launchUI { viewModel.loadingState.value = true }

        val userId = viewModel.userSettingHelper.getUserId()
        val nextCursor = viewModel.pagingData.getNextCursor()
        // A blank cursor means the first page, so the offset is 0; any other cursor is parsed as a
        // numeric offset.
        val offset = if (nextCursor.isBlank()) 0 else nextCursor.toInt()
        val result = viewModel.searchGifRepository.searchImages(
            userId, query, 50, offset
        )
        viewModel.pagingData.onLoaded(result.offset, result.data)

        // The list is rebuilt from pagingData.get(), not from result.data. Results are tagged 0
        // and ad slots 2.
        val items = viewModel.pagingData.get().mapTo(ArrayList()) { SearchVO(0, it) }
        var adIndex = 0

        // Native ad items are inserted between the results unless ads are removed.
        if (!viewModel.inAppBillingManager.isPremium) {
            val listWithAds = ArrayList<SearchVO>()
            items.forEachIndexed { i, item ->
                listWithAds.add(item)
                val adConfig = viewModel.adRepository.findAdConfig(
                    "sticker_list_native"
                )
                // Interval falls back to 5 without a config; interval 0 places no ads.
                val adInterval = adConfig?.showCondition?.getInterval() ?: 5
                // With interval 5, an ad follows the results at positions 1, 6, 11 and so on;
                // with interval 1, one follows every result.
                if (adInterval > 0 && i % adInterval == 1 % adInterval) {
                    // Ad slots carry a rotating adIndex from 0 to 4, so six ads get 0, 1, 2, 3, 4,
                    // 0.
                    listWithAds.add(SearchVO(2, emptySearchedImage(), adIndex++))
                    if (adIndex >= 5) {
                        adIndex = 0
                    }
                }
            }
            items.clear()
            items.addAll(listWithAds)
        }

        viewModel.launchUI {
            viewModel.resultsEvent.value = items
            viewModel.loadingState.value = false
        }
    }
}
