/*
 * Shows a downloading dialog on the sticker pack screen whenever the observed loading value
 * becomes true.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment

class StickerPackDialogObserver<T>(val stickerPackFragment: StickerPackFragment) : Observer<Boolean> {

    override fun onChanged(loading: Boolean) {
        // False values are ignored, so this observer never dismisses the dialog.
        if (loading) {
            DownloadStickerPackDialog.newInstance().let {
                it.setType(DialogType.DOWNLOADING)
                it
            }.also {
                // Each true value creates a new dialog and overwrites the fragment's stored
                // reference.
                stickerPackFragment.downloadDialog = it
            }
            val fm = stickerPackFragment.childFragmentManager
            val dialog = stickerPackFragment.downloadDialog!!
            val ft = fm.beginTransaction()
            val tag = "UIDialogFragment"
            ft.add(dialog, tag)
            try {
                // Allowing state loss lets the commit proceed after the state has been saved.
                // executePendingTransactions adds the dialog at once, and any exception is only
                // printed.
                ft.commitAllowingStateLoss()
                fm.executePendingTransactions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
