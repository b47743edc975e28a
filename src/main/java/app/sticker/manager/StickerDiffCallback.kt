/*
 * Both checks use equality, so an edited item counts as a different item and is removed and
 * reinserted instead of rebound.
 */
package app.sticker.manager

import androidx.recyclerview.widget.DiffUtil
import app.sticker.model.StickerManagerVO

class StickerDiffCallback : DiffUtil.ItemCallback<StickerManagerVO>(){
    override fun areItemsTheSame(oldItem: StickerManagerVO, newItem: StickerManagerVO): Boolean
            = oldItem == newItem

    override fun areContentsTheSame(oldItem: StickerManagerVO, newItem: StickerManagerVO): Boolean
            = oldItem == newItem
}
