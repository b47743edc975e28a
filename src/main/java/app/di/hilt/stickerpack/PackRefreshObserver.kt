/*
 * Ignores the Boolean it receives: each emission relaunches the added-pack check on
 * stickerPackViewModel and refreshes storeViewModel.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment

class PackRefreshObserver(private val fragment: StickerPackFragment) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.stickerPackViewModel.launchDataLoad(CheckPackAddedCoroutine(fragment.stickerPackViewModel, null))
        fragment.storeViewModel.refresh()
    }
}
