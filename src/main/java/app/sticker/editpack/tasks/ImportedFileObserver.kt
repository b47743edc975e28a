package app.sticker.editpack.tasks

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment
import java.io.File

/**
 * Hands each emitted [File] to the view model
 */
class ImportedFileObserver<T : Any?>(val fragment: EditStickerPackFragment) : Observer<T> {
    override fun onChanged(it: T) {
        // The cast throws if the emission is null or not a File.
        val file = it as File
        with(fragment) {
            // requireContext throws if the fragment is no longer attached.
            editStickerPackViewModel.addSourceFile(requireContext(), file)
        }
    }
}
