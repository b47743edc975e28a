package app.search.ui

internal class DownloadStartedCoroutine(private val viewModel: DownloadImageCoroutine) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Reaches the view model through the owning download coroutine.
        viewModel.viewModel.loading.value = true
    }

}
