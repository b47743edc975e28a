package app.search.sticker.ui

import androidx.lifecycle.Observer

/**
 * Launches an [AdItemsNotifier] on the search view model every time the
 * observed list emits.
 */
internal class SearchListObserver<T>(private val fragment: SearchStickerDialog) : Observer<T> {
    override fun onChanged(items: T) {
        // The items are only cast, not used. A non-List emission throws before anything launches.
        items as List<*>
        val viewModel = fragment.searchViewModel
        viewModel.launchDataLoad { AdItemsNotifier(viewModel).notifyAdItemsChanged() }
    }
}
