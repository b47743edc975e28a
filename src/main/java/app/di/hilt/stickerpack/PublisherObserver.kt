/*
 * Observer that keeps the default publisher as the field hint and writes any other string it
 * receives into the publisher field.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer

class PublisherObserver<T> constructor(
    private val dialog: CreateStickerPackDialog
) : Observer<T> {
    override fun onChanged(publisher: T) {
        publisher as String
        val binding = dialog.binding!!
        if (publisher != dialog.defaultPublisher) {
            binding.etPublisher.setText(publisher)
        }

        binding.etPublisher.hint = dialog.defaultPublisher
    }
}
