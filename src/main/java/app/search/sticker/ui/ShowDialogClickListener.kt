/*
 * On each click, adds a SearchStickerDialog with an empty argument bundle as a child of the
 * sticker fragment. The transaction is committed and executed at once.
 */
package app.search.sticker.ui

import android.os.Bundle
import android.view.View

internal class ShowDialogClickListener(
    private val fragment: StickerFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val manager = fragment.childFragmentManager
        val bundle = Bundle()
        val dialogFragment = SearchStickerDialog()
        dialogFragment.arguments = bundle

        val transaction = manager.beginTransaction()
        transaction.add(0, dialogFragment, "UIDialogFragment")
        try {
            transaction.commit()
            // An exception from commit or execution is only printed, and no dialog is shown.
            manager.executePendingTransactions()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
