/*
 * Forwards a long press on a sticker to the adapter's optional callback with the row's layout
 * position, and consumes the event.
 */
package app.sticker.manager

import android.view.View
import app.sticker.model.StickerManagerVO

class StickerLongClickListener(val sticker: StickerManagerVO, val adapter: StickerAdapter, val holder: StickerAdapter.StickerViewHolder) : View.OnLongClickListener{
    override fun onLongClick(v: View?): Boolean {
        adapter.onItemLongClick?.invoke(holder.layoutPosition, sticker)
        return true
    }
}
