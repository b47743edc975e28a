/*
 * On the UI side, publishes a finished list of rows and clears loading; setting searchResults also
 * triggers SearchResultObserver's ad refresh.
 */
package app.search.ui

import app.search.model.SearchVO
import com.zenranor.id.sticker.module.search.SearchViewModel

internal class SearchDoneCoroutine(
        private val viewModel: SearchViewModel,
        private val list: List<SearchVO>
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.searchResults.value = list
        viewModel.loading.value = false
    }
}
