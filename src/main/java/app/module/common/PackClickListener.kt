/*
 * Passes a click on a sticker pack row to the adapter's itemClickCallback, with the row's position
 * and the item at that position. The pack and item arguments are not stored.
 */
package app.module.common

import android.view.View
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.common.PackListAdapter
import pack.model.PackItem

class PackClickListener(
    pack: StickerPack,
    item: PackItem,
    private val adapter: PackListAdapter,
    private val holder: PackListAdapter.StickerPackViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is read at click time, so a row that has moved reports its current place.
        val position = holder.layoutPosition
        adapter.itemClickCallback.invoke(position, adapter.getItem(position))
    }
}
