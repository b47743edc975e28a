/*
 * Ends a download on the UI side: loading goes false, which LoadingObserver answers by dismissing
 * its dialog, and then the file is published.
 */
package app.search.ui

import com.zenranor.id.sticker.module.search.SearchViewModel
import java.io.File

internal class DownloadDoneCoroutine(
        private val viewModel: SearchViewModel,
        private val file: File
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.loading.value = false
        viewModel.imageFile.value = file
    }

}
