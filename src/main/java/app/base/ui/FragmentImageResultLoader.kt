/*
 * Copies the image at a Uri into a file using the fragment's context, then hands that file to the
 * fragment's onImageCaptured.
 */
package app.base.ui

import android.net.Uri
import app.image.ImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FragmentImageResultLoader(imageUri: Uri, fragment: BaseFragment) {
    private val imageUri: Uri
    private val fragment: BaseFragment

    init {
        this.imageUri = imageUri
        this.fragment = fragment
    }

    suspend fun load() {
        val file = ImageUtil.copyUriToFile(
            fragment.requireContext(),
            imageUri
        )
        // The file is delivered on Main, whatever dispatcher load was called from.
        withContext(Dispatchers.Main) { fragment.onImageCaptured(file) }
    }
}
