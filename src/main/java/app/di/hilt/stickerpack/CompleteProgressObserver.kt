/*
 * On each completion signal, animates the dialog's progress view to 100; binding must be non-null.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer

class CompleteProgressObserver(private val fragment: DownloadStickerPackDialog): Observer<Unit> {
    override fun onChanged(viewState: Unit) {
        val binding = fragment.binding!!
        binding.progressView.animateProgress(100f)
    }
}
