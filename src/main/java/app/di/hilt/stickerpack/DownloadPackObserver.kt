/*
 * Turns the result of a sticker pack download into updates on the owning fragment. A non-null pack
 * is stored in the fragment's view model, loaded, and the store list is refreshed, in that order.
 * A null value counts as failure and shows an error toast.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment

class DownloadPackObserver<T>(private val viewModel: DownloadStickerPackViewModel, private val fragment: StickerPackFragment) : Observer<T> {

    override fun onChanged(data: T) {
        // The cast is checked at runtime, so a value that is neither null nor a StickerPack throws
        // ClassCastException rather than taking the failure branch.
        val pack = data as StickerPack?
        if (pack != null) {
            fragment.stickerPackViewModel.setStickerPack(pack)
            fragment.stickerPackViewModel.loadStickerPack()
            fragment.storeViewModel.refresh()
        } else {
            // On failure, the fragment's download dialog is dismissed, if any, before the error
            // toast is shown.
            fragment.downloadDialog?.dismiss()
            fragment.showToast(fragment.getString(R.string.download_pack_fail_desc))
        }
    }
}
