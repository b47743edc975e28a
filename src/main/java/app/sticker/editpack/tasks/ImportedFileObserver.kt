package app.sticker.editpack.tasks

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.premium.dialog.EditStaticImageDialog
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment
import java.io.File

/**
 * Hands each emitted [File] to the view model; a still image for a static pack goes through
 * EditStaticImageDialog first, and the image that dialog hands back is the one added.
 */
class ImportedFileObserver<T : Any?>(val fragment: EditStickerPackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws if the emission is null or not a File.
        val file = value as File
        with(fragment) {
            if (!isPlayable()) {
                EditStaticImageDialog().apply {
                    arguments = bundleOf("imageFilePath" to file.absolutePath)
                    onImageSelected = { path -> editStickerPackViewModel.addSourceFile(fragment.requireContext(), File(path)) }
                }.show(childFragmentManager, "UIDialogFragment")
                return
            }
            // requireContext throws if the fragment is no longer attached.
            editStickerPackViewModel.addSourceFile(requireContext(), file)
        }
    }
}
