/*
 * Callback that opens a sticker preview as a child dialog of the given fragment, so the dialog
 * belongs to that fragment's fragment manager and lifecycle.
 */
package app.di.hilt.stickerpack

import androidx.fragment.app.Fragment
import app.premium.dialog.PreviewStickerDialog
import f.a.a.a.a.stickerpack.vo.StickerVO

/**
 * Used as a (position, sticker) callback that opens a preview dialog for the sticker.
 */
class ShowPreviewDialogLambda(private val fragment: Fragment) :
    Function2<Int, StickerVO, Unit> {
    override fun invoke(position: Int, stickerVO: StickerVO) {
        val childFragmentManager = fragment.childFragmentManager
        // The dialog is built from the sticker alone; the position argument is not passed on.
        val dialog = PreviewStickerDialog.newInstance(stickerVO.sticker)
        val transaction = childFragmentManager.beginTransaction()
        // Added with no container under a fixed tag, so it shows as a dialog rather than inside a
        // view.
        transaction.add(dialog, "UIDialogFragment")
        try {
            // commit() can throw once the host's state is saved. The exception is printed so a
            // late tap does not crash the app.
            transaction.commit()
            // Runs the add right away so the dialog is attached before this call returns.
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
