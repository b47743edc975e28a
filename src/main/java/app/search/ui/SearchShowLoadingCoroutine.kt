/*
 * Sets the loading flag on the UI side before SearchCoroutine fetches a page.
 */
package app.search.ui

import com.zenranor.id.sticker.module.search.SearchViewModel

internal class SearchShowLoadingCoroutine(private val viewModel: SearchViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.loading.value = true
    }
}
