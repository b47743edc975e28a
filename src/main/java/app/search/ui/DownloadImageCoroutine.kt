/*
 * Downloads one searched image in the background and reports back through UI steps.
 * DownloadStartedCoroutine sets loading before the repository call, and DownloadDoneCoroutine
 * clears it and publishes the file afterwards.
 */
package app.search.ui

import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.module.search.SearchViewModel
import kotlinx.coroutines.delay

internal class DownloadImageCoroutine(
        val viewModel: SearchViewModel,
        private val image: SearchedImage
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.launchUI(DownloadStartedCoroutine(this))

        val file = viewModel.searchGifRepository.downloadSearchedImage(image)
        // Waits two seconds after the download before reporting it.
        delay(2000)

        viewModel.launchUI(DownloadDoneCoroutine(viewModel, file))
    }
}
