/*
 * On every change to the search results, starts AdItemsRefreshCoroutine, which flips diffFlag on
 * ad rows and publishes the rebuilt list.
 */
package app.search.ui

import androidx.lifecycle.Observer

internal class SearchResultObserver<T: Any?>(private val fragment: SearchDialogFragment) : Observer<T?> {

    override fun onChanged(value: T?) {
        value as List<*>?

        val viewModel = fragment.viewModel
        viewModel.launchDataLoad(AdItemsRefreshCoroutine(viewModel))
    }
}
