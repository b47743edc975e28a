/*
 * Adds each emitted sticker pack to the collection through the fragment's mainViewModel.
 */
package app.search.sticker.ui

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.data.local.entities.StickerPack

internal class StickerPackObserver(
    private val fragment: StickerFragment
) : Observer<StickerPack> {

    override fun onChanged(stickerPack: StickerPack) {
        fragment.mainViewModel.addStickerPackToCollection(stickerPack)
    }
}
