package app.sticker.editpack.tasks

import androidx.lifecycle.Observer
import f.a.a.a.a.stickerpack.vo.StickerVO
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment

/**
 * Hands the emitted sticker list to the sticker adapter
 */
class StickerPackListObserver<T : Any>(val fragment: EditStickerPackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast checks only List, not the element type, so a wrong element type fails later in
        // the adapter.
        fragment.stickerAdapter.submitList(value as List<StickerVO>)
    }
}
