/*
 * When a file arrives, animates the dialog's progress view to 90 with duration argument 10000.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer
import java.io.File

class FileReadyObserver(private val fragment: DownloadStickerPackDialog): Observer<File> {
    override fun onChanged(file: File) {
        val binding = fragment.binding!!
        binding.progressView.animateProgress(90f, 10000)
    }
}
