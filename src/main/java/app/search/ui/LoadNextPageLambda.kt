/*
 * Turns a pagination callback into a next-page search: each call asks for NEXT_PAGE with whatever
 * text is in the search field at that moment.
 */
package app.search.ui

import app.ui.binding.SearchListBinding
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData

internal class LoadNextPageLambda(
        private val binding: SearchListBinding,
        private val fragment: SearchDialogFragment
) : (Int) -> Unit {

    override fun invoke(itemCount: Int) {
        val viewModel = fragment.viewModel
        // The keyword is read fresh on every call, so editing the field changes what later pages
        // query.
        viewModel.loadSearchResults(SearchedImagePagingData.LoadingWay.NEXT_PAGE,
                binding.etSearch.text.toString())

    }
}
