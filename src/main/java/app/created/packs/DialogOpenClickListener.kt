/*
 * Shows the sticker-pack creation dialog on click by adding it to the fragment's child fragment
 * manager and committing the transaction right away.
 */
package app.created.packs

import android.os.Bundle
import android.view.View
import app.di.hilt.stickerpack.CreateStickerPackDialog

class DialogOpenClickListener(val fragment: CreatedPackListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragmentManager = fragment.childFragmentManager
        val arguments = Bundle()
        val dialog = CreateStickerPackDialog()
        dialog.arguments = arguments
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Container id 0 puts the dialog in no view container.
        fragmentTransaction.add(0, dialog, "UIDialogFragment")
        try {
            fragmentTransaction.commit()
            // Runs the commit at once; any exception from committing or executing is only printed,
            // and the click does nothing more.
            fragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
