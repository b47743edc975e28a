/*
 * Copies the image at a Uri into a file using the dialog's context, then hands that file to the
 * dialog's onImageFileReady.
 */
package app.base.ui

import android.net.Uri
import app.image.ImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogImageResultLoader(imageUri: Uri, dialog: BaseDialogFragment) {
    private val imageUri: Uri
    private val dialog: BaseDialogFragment

    init {
        this.imageUri = imageUri
        this.dialog = dialog
    }

    suspend fun load() {
        val file = ImageUtil.copyUriToFile(
            dialog.requireContext(),
            imageUri
        )
        // The file is delivered on Main, whatever dispatcher load was called from.
        withContext(Dispatchers.Main) { dialog.onImageFileReady(file) }
    }
}
