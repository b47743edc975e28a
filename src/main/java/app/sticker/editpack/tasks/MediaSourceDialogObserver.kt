/*
 * Opens an action sheet of image sources when mime types are emitted, but only while the view
 * model holds a sticker pack. It builds three labels and three click listeners in matching order,
 * then drops one pair according to the pack type. Both lists go to ActionSheetDialog, so label and
 * listener positions must stay aligned.
 */
package app.sticker.editpack.tasks

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.actionsheet.ActionSheetDialog
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment
import unnamed.EditPackCameraClickListener

/**
 * Shows the image source picker for the emitted mime types
 */
class MediaSourceDialogObserver(val fragment: EditStickerPackFragment) : Observer<Array<String>> {
    override fun onChanged(mimeTypes: Array<String>) {
        with(fragment) {
            editStickerPackViewModel.stickerPackLive.value?.let { stickerPack ->

                val items = arrayListOf(
                        getString(R.string.search),
                        getString(R.string.gallery),
                        getString(R.string.camera))
                // Index i here must match index i of items; only the gallery listener receives the
                // emitted mime types.
                val clickListeners = arrayListOf<View.OnClickListener>(
                        EditPackCameraClickListener(0, this),
                        GalleryClickListener(fragment = this, mimeTypes = mimeTypes),
                        EditPackCameraClickListener(1, this)
                )
                // Animated packs lose camera (index 2), leaving search and gallery; static packs
                // lose search (index 0), leaving gallery and camera.
                if (stickerPack.isAnimatedStickerPack) {
                    items.removeAt(2)
                    clickListeners.removeAt(2)
                } else {
                    items.removeAt(0)
                    clickListeners.removeAt(0)
                }

                childFragmentManager?.let {
                    val bundle = Bundle()
                    bundle.putString("title", "")
                    bundle.putStringArrayList("items", items)
                    bundle.putBoolean("showCancelBtn", true)
                    val actionSheet = ActionSheetDialog()
                    actionSheet.arguments = bundle
                    actionSheet.clickListeners = clickListeners
                    actionSheet.isCancelable = true
                    val ft = childFragmentManager.beginTransaction()
                    // Container id 0 adds the dialog outside any view container.
                    ft.add(0, actionSheet, "UIDialogFragment")
                    // A failing commit or execute is only printed, so no exception escapes the
                    // observer.
                    try {
                        ft.commit()
                        childFragmentManager.executePendingTransactions()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
