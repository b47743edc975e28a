/*
 * Handles a tap on a searched image. It stores the image as the view model's selectedImage, shows
 * an UnlockStickerDialog in the owner's child fragment manager, then sends a
 * SearchResultClickReport with the image id.
 */
package app.search.sticker.ui

import android.os.Bundle
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import app.di.hilt.stickerpack.UnlockStickerDialog
import app.module.common.SearchResultClickReport

internal class ImageSelectedHandler(private val owner: SearchStickerDialog) :
    (Int, SearchedImage) -> Unit {
    override fun invoke(position: Int, image: SearchedImage) {
        owner.stickerViewModel.selectedImage = image

        val unlockDialog = UnlockStickerDialog().apply {
            arguments = Bundle()
        }
        val transaction = owner.childFragmentManager.beginTransaction()
        transaction.add(unlockDialog, "UIDialogFragment")
        try {
            transaction.commit()
            // Running pending transactions adds the dialog at once. If the commit throws, for
            // example after state was saved, the error is only printed and the report is still
            // sent.
            owner.childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SearchResultClickReport(owner.reportViewModel, image.id).report()
    }
}
