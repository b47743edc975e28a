/*
 * Requests the next page of search results for the fragment's current tab keyword.
 */
package app.di.hilt.fragmentbase

import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData

class LoadMoreAction(
    private val fragment: StickerListFragment
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        // With no stickerTab set, no request is made.
        fragment.stickerTab?.let { stickerTab ->
            // load more
            fragment.listViewModel.search(
                SearchedImagePagingData.LoadingWay.NEXT_PAGE, stickerTab.keyword
            )
        }
    }
}
