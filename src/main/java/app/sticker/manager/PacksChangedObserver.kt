/*
 * Pushes each new list of sticker manager items into the fragment's adapter, which diffs it
 * against the list already shown.
 */
package app.sticker.manager

import androidx.lifecycle.Observer
import app.sticker.model.StickerManagerVO
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment

class PacksChangedObserver<T>(private val fragment: StickerManagerFragment): Observer<List<StickerManagerVO>> {
    override fun onChanged(items: List<StickerManagerVO>) {
        fragment.stickerAdapter.submitList(items)
    }
}
