/*
 * Passes a row click to the adapter's onPackClick with the holder's layout position, read at click
 * time, and the pack bound to that row.
 */
package app.di.hilt.downloaded

import android.view.View
import com.zenranor.id.sticker.data.local.entities.StickerPack

class PackClickListener(
    private val pack: StickerPack,
    private val adapter: DownloadedPackAdapter,
    private val holder: DownloadedPackAdapter.PackViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onPackClick(holder.layoutPosition, pack)
    }
}
