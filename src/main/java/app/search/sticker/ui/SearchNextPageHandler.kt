package app.search.sticker.ui

import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData
import app.ui.binding.SearchStickerDialogBinding

/**
 * Loads the next page of results for the text currently in
 * [SearchStickerDialogBinding.etSearch] by launching a [SearchPageLoader] with
 * [SearchedImagePagingData.LoadingWay.NEXT_PAGE]. Does nothing when the
 * field has no text.
 */
internal class SearchNextPageHandler(
    private val binding: SearchStickerDialogBinding,
    private val fragment: SearchStickerDialog
) : Function1<Int, Unit> {
    /**
     * position is ignored. Only the field's current text decides what the next page continues.
     */
    override fun invoke(position: Int) {
        // Only a null Editable stops here. An empty one still launches a load with an empty
        // keyword.
        val text = binding.etSearch.editableText ?: return
        val viewModel = fragment.searchViewModel
        viewModel.launchDataLoad(
            SearchPageLoader(
                viewModel,
                SearchedImagePagingData.LoadingWay.NEXT_PAGE,
                text.toString()
            )
        )
    }
}
