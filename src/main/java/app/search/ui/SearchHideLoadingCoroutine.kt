/*
 * Clears the loading flag on the UI side; SearchCoroutine uses it when no further page can load.
 */
package app.search.ui

import com.zenranor.id.sticker.module.search.SearchViewModel

internal class SearchHideLoadingCoroutine(private val viewModel: SearchViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.loading.value = false
    }
}
