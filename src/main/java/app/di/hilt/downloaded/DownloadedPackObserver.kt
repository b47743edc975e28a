/*
 * Pushes each emitted list of downloaded packs into the fragment's adapter, which diffs it against
 * the list already shown.
 */
package app.di.hilt.downloaded

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListFragment

class DownloadedPackObserver(private val fragment: DownloadedPackListFragment) : Observer<List<StickerPack>> {
    override fun onChanged(packList: List<StickerPack>) {
        fragment.adapter.submitList(packList)
    }
}
