/*
 * Forwards a row tap to the adapter's callback with the view, the row text and the holder's layout
 * position read at tap time.
 */
package app.actionsheet

import android.view.View
import app.ui.binding.ItemActionSheetBinding

class ItemClickListener(
    private val data: String,
    binding: ItemActionSheetBinding,
    private val adapter: ActionSheetAdapter,
    position: Int,
    private val holder: ActionSheetAdapter.ActionSheetViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.callback(v, holder.layoutPosition, data)
    }
}
