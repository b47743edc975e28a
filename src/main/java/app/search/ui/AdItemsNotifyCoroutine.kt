/*
 * Run through launchUI by AdItemsRefreshCoroutine, it publishes that step's rebuilt row list as
 * the view model's search results.
 */
package app.search.ui

import app.search.model.SearchVO
import com.zenranor.id.sticker.module.search.SearchViewModel

internal class AdItemsNotifyCoroutine(
        private val viewModel: SearchViewModel,
        private val list: ArrayList<SearchVO>
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.searchResults.value = list
    }

}
