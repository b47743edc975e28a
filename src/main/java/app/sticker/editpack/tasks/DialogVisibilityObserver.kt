package app.sticker.editpack.tasks

import android.os.Bundle
import androidx.lifecycle.Observer
import app.di.hilt.stickerpack.ConvertStickerDialog
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment

/**
 * Shows or dismisses [ConvertStickerDialog] as the emitted flag says
 */
class DialogVisibilityObserver<T : Any?>(val fragment: EditStickerPackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws if the emission is null or not a Boolean.
        val show = value as Boolean
        if (show) {
            val bundle = Bundle()
            val dialog = ConvertStickerDialog()
            dialog.arguments = bundle
            // Stored on the fragment so that a later false emission can dismiss the dialog.
            fragment.convertDialog = dialog

            val ft = fragment.childFragmentManager.beginTransaction()
            ft.add(0, fragment.convertDialog!!, "UIDialogFragment")
            try {
                ft.commit()
                fragment.childFragmentManager.executePendingTransactions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // False does nothing if no dialog was stored.
            fragment.convertDialog?.dismiss()
        }
    }
}
