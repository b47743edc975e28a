/*
 * Handles a tap on the camera source. If both camera and storage permissions are already held, it
 * opens the camera at once; otherwise it asks the fragment to request them with code 2. In both
 * cases it reports the camera as the chosen image source.
 */
package app.sticker.edit.ui

import android.view.View
import app.base.ui.DialogPermissionConfig
import com.zenranor.id.sticker.module.common.ReportViewModel
import permissions.dispatcher.PermissionUtils

class CameraClickListener(val fragment: AddEmojiDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.requireActivity()
        val perms = DialogPermissionConfig.CAMERA_AND_STORAGE_PERMISSIONS
        val hasPermission = PermissionUtils.hasSelfPermissions(activity, *perms)
        if (hasPermission) {
            fragment.openCamera()
        } else {
            fragment.requestPermissions(
                perms,
                2
            )
        }

        fragment.reportViewModel
            .reportChooseImageSource(ReportViewModel.ImageSource.CAMERA)
    }
}
