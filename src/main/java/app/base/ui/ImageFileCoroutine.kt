/*
 * Copies the image at a URI into a file with ImageUtil, then passes the file to the bottom sheet's
 * onImageFileReady on the main thread.
 */
package app.base.ui

import android.net.Uri
import app.image.ImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageFileCoroutine(private val imageUri: Uri, private val listener: BaseBottomSheetFragment) {
    suspend fun run() {
        val imageFile = ImageUtil.copyUriToFile(listener.requireContext(), imageUri)
        withContext(Dispatchers.Main) {
            listener.onImageFileReady(imageFile)
        }
    }
}
