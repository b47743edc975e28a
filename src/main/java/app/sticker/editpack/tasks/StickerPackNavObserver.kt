/*
 * Takes the user out of the editing screens whenever any value is emitted, null included.
 */
package app.sticker.editpack.tasks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment

/**
 * Pops the edit screens off the back stack once a [StickerPack] is emitted
 */
class StickerPackNavObserver<T : Any?>(val fragment: EditStickerPackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val stickerPack = (value as StickerPack?)
        // Inclusive pops remove these destinations themselves: the edit screen first, then the
        // pack screen.
        fragment.findNavController().popBackStack(R.id.edit_sticker_pack_dest, true)
        fragment.findNavController().popBackStack(R.id.sticker_pack_dest, true)
    }
}
