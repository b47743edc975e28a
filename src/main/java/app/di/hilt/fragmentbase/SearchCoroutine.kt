/*
 * Loads one search page for a keyword and publishes the whole accumulated list to the view model.
 * It stops early when paging data refuses the load; otherwise it fetches with the next cursor as
 * offset, records the page with onLoaded, and rebuilds the list from everything stored. For
 * non-premium users with append set, ad placeholders are mixed in. The refreshing flag goes true
 * before the fetch and false once results are posted, both through launchUI.
 */
package app.di.hilt.fragmentbase

import app.search.model.SearchVO
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData
import com.zenranor.id.sticker.data.remote.entities.emptySearchedImage
import com.zenranor.id.sticker.module.sticker_list.StickerListViewModel

class SearchCoroutine(
    private val viewModel: StickerListViewModel,
    private val loadingWay: SearchedImagePagingData.LoadingWay,
    private val keyword: String,
    private val limit: Int,
    private val append: Boolean
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // có thể gọi API hay không ?
        if (viewModel.searchedImagePagingData.load(loadingWay).not()) {
            viewModel.launchUI { viewModel.refreshingSource.value = false }
            return
        }

        viewModel.launchUI { viewModel.refreshingSource.value = true }

        // search here
        val result = viewModel.searchGifRepository.searchImages(
            viewModel.userSettingHelper.getUserId(),
            keyword,
            limit,
            viewModel.searchedImagePagingData.getNextCursor(
            ).let { cursor ->
                if (cursor.isNullOrBlank()) {
                    // A null or blank cursor starts the search at offset 0.
                    0
                } else {
                    cursor.toInt()
                }
            }
        )

        // on loaded
        viewModel.searchedImagePagingData.onLoaded(
            result.offset, result.data
        )

        // Built from all stored results, not just this page, and each item gets viewType 0.
        var items: List<SearchVO> = viewModel.searchedImagePagingData.get(
        ).map { searchedImage ->
            SearchVO(viewType = 0, searchedImage = searchedImage)
        }

        if (viewModel.inAppBillingManager.isPremium.not() && append) {
            var adCount = 0
            items = items.flatMapIndexed { index: Int, vo: SearchVO ->
                val interval = viewModel.adRepository.findAdConfig(
                    "sticker_list_native"
                )?.showCondition?.getInterval() ?: 5
                mutableListOf<SearchVO>().apply {
                    add(vo)
                    // With interval 5, ads follow indexes 1, 6, 11, and so on; with interval 1,
                    // every index. Interval 0 adds none.
                    if (interval > 0 && index % interval == 1 % interval) {
                        // Ad placeholders use viewType 2 and an empty image.
                        add(
                            SearchVO(
                                2,
                                emptySearchedImage(),
                                adIndex = adCount
                            )
                        )
                        // adIndex cycles 0 through 4 and then wraps back to 0.
                        adCount++
                        adCount %= 5
                    }
                }
            }

        }

        viewModel.launchUI {
            viewModel.searchResults.value = items
            viewModel.refreshingSource.value = false
        }
    }
}
