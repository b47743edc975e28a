/*
 * Click listener for a square sticker pack row that reports the row's position and the adapter's
 * item at that position to the adapter's item click callback, both read when the click happens.
 */
package app.module.common

import android.view.View
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.common.PackListAdapter

class SquarePackClickListener(
    pack: StickerPack,
    val adapter: PackListAdapter,
    val holder: PackListAdapter.SquareStickerPackViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is read at click time, so the item matches the row's current place after
        // any moves.
        val position = holder.layoutPosition
        adapter.itemClickCallback.invoke(
            position,
            adapter.getItem(position)
        )
    }
}
