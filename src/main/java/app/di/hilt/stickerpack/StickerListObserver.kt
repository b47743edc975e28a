/*
 * Hands each emitted list to the adapter's submitList, which diffs it against the shown list; a
 * null list clears it.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer
import f.a.a.a.a.stickerpack.vo.StickerVO
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment

class StickerListObserver(private val fragment: StickerPackFragment) : Observer<List<StickerVO>?> {
    override fun onChanged(stickers: List<StickerVO>?) {
        fragment.adapter.submitList(stickers)
    }

}
