/*
 * Reacts to a download signal: if the view model has a selected image, it shows the download
 * interstitial and then starts a DownloadImageCoroutine for that image; otherwise nothing happens.
 */
package app.search.sticker.ui

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.sticker.StickerViewModel

internal class DownloadObserver(
    private val stickerViewModel: StickerViewModel,
    private val fragment: StickerFragment
) : Observer<Unit> {

    override fun onChanged(state: Unit) {
        stickerViewModel.selectedImage
            ?.let { image ->
                fragment.showDownloadInterstitial()
                stickerViewModel.launchDataLoad(DownloadImageCoroutine(stickerViewModel, image))
            }
    }
}
