/*
 * Decides how the gallery button picks media. With no mime types it checks the storage permissions
 * and calls pickMedia; otherwise it checks the image-pick permissions and calls pickDocument with
 * those types. When a permission is missing, it requests it with code 6 or 7 instead of picking.
 * In the second case it first stores a weak callback holding the fragment and mime types.
 */
package app.sticker.editpack.tasks

import android.view.View
import app.base.ui.FragmentPermissionConfig
import app.base.ui.FragmentPermissionConfig.IMAGE_PICK_PERMISSIONS
import app.base.ui.FragmentPermissionConfig.STORAGE_PERMISSIONS
import app.base.ui.WeakFragmentPermissionCallback
import com.zenranor.id.sticker.module.common.ReportViewModel
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment
import permissions.dispatcher.PermissionUtils

/**
 * [fragment] [EditStickerPackFragment] pick image from gallery button Click Listener
 */
class GalleryClickListener(val fragment: EditStickerPackFragment, private val mimeTypes: Array<String>) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mimeTypes.isEmpty()) {
            with(fragment) {
                if (PermissionUtils.hasSelfPermissions(requireActivity(), *STORAGE_PERMISSIONS)) {
                    pickMedia()
                } else {
                    requestPermissions(STORAGE_PERMISSIONS, 6)
                }

            }
        } else {
            with(fragment) {
                if (PermissionUtils.hasSelfPermissions(requireActivity(), *IMAGE_PICK_PERMISSIONS)) {
                    pickDocument(mimeTypes)
                } else {
                    FragmentPermissionConfig.permissionCallback = WeakFragmentPermissionCallback(this, mimeTypes)
                    requestPermissions(IMAGE_PICK_PERMISSIONS, 7)
                }
            }

        }
        // This report is sent even when only a permission request was made.
        fragment.reportViewModel.reportChooseImageSource(ReportViewModel.ImageSource.GALLERY)
    }
}
