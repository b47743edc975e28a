/*
 * Scales each incoming progress value by 100 for the dialog's progress view; e.g. 0.42 animates to
 * 42.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer

class ProgressObserver(private val fragment: DownloadStickerPackDialog): Observer<Float> {
    override fun onChanged(newProgress: Float) {
        val binding = fragment.binding!!
        binding.progressView.animateProgress(newProgress * 100)
    }
}
