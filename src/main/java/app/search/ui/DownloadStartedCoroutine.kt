/*
 * Sets the shared loading flag to true just before the image download starts.
 */
package app.search.ui

internal class DownloadStartedCoroutine(private val download: DownloadImageCoroutine) : suspend () -> Unit {

    override suspend operator fun invoke() {
        download.viewModel.loading.value = true
    }

}
