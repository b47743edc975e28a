package app.search.ui

import app.search.model.SearchVO
import com.zenranor.id.sticker.module.search.SearchViewModel

internal class AdItemsRefreshCoroutine(private val viewModel: SearchViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val list = ArrayList<SearchVO>()
        // With no current data, an empty list is published.
        viewModel.searchResults.value?.let {
            list.addAll(it)
            it.forEachIndexed { i: Int, searchVO: SearchVO ->
                if (searchVO.adIndex != -1) {
                    // Rows whose adIndex is not -1 get diffFlag flipped, making each copy differ
                    // from the original.
                    list[i] = searchVO.copy(diffFlag = !searchVO.diffFlag)
                }
            }
        }
        viewModel.launchUI(AdItemsNotifyCoroutine(viewModel, list))
    }

}
