/*
 * Forwards a click on a sticker item to the adapter's callback.
 */
package app.di.hilt.fragmentbase

import android.view.View
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

class ImageClickListener(
    private val image: SearchedImage,
    private val adapter: StickerListAdapter,
    private val holder: StickerListAdapter.StickerViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Position is read when clicked, not when bound.
        adapter.callback(holder.layoutPosition, image)
    }
}
