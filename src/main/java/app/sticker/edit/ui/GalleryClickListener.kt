/*
 * Handles a tap on the gallery source and picks a path by whether mime types were given. With
 * none, it needs storage permissions and opens the media picker; otherwise it needs image-pick
 * permissions and opens a picker for those types. Missing permissions are requested with code 3 or
 * 4, and the gallery is reported as the chosen source either way.
 */
package app.sticker.edit.ui

import android.view.View
import app.base.ui.DialogPermissionConfig
import app.base.ui.WeakDialogPermissionCallback
import com.zenranor.id.sticker.module.common.ReportViewModel
import permissions.dispatcher.PermissionUtils

class GalleryClickListener(
    val fragment: AddEmojiDialog,
    val mimeTypes: Array<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mimeTypes.isEmpty()) {
            val activity = fragment.requireActivity()
            val perms = DialogPermissionConfig.STORAGE_PERMISSIONS
            val hasPermission = PermissionUtils.hasSelfPermissions(activity, *perms)
            if (hasPermission) {
                fragment.openMediaPicker()
            } else {
                fragment.requestPermissions(
                    perms,
                    3
                )
            }
        } else {
            val activity = fragment.requireActivity()
            val perms = DialogPermissionConfig.IMAGE_PICK_PERMISSIONS
            val hasPermission = PermissionUtils.hasSelfPermissions(activity, *perms)
            if (hasPermission) {
                fragment.openMimeTypePicker(mimeTypes)
            } else {
                // Only this branch stores a callback, built from the fragment and the mime types,
                // on DialogPermissionConfig before the request is made.
                DialogPermissionConfig.permissionCallback =
                    WeakDialogPermissionCallback(fragment, mimeTypes)

                fragment.requestPermissions(
                    perms,
                    4
                )
            }
        }

        fragment.reportViewModel.reportChooseImageSource(ReportViewModel.ImageSource.GALLERY)
    }
}
