/*
 * Shows or hides a download progress dialog inside the search dialog as the loading flag changes.
 * True creates a new dialog, stores it in downloadDialog and adds it through the child fragment
 * manager; false dismisses whichever dialog was stored last.
 */
package app.search.ui

import androidx.lifecycle.Observer
import app.di.hilt.stickerpack.DownloadStickerPackDialog

internal class LoadingObserver<T : Any?>(private val fragment: SearchDialogFragment) :
        Observer<T?> {

    override fun onChanged(value: T?) {
        // A null value throws here, because the cast is to non-null Boolean.
        val loading = value as Boolean
        if (loading) {
            val dialog = DownloadStickerPackDialog.newInstance().apply {
                setDismissListener { }
            }
            fragment.downloadDialog = dialog

            val newTransaction = fragment.childFragmentManager.beginTransaction()
            newTransaction.add(dialog, "UIDialogFragment")
            // Failures while committing are only printed; downloadDialog stays assigned.
            try {
                newTransaction.commit()
                // Runs the add at once, so the dialog is attached before this callback returns.
                fragment.childFragmentManager.executePendingTransactions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            fragment.downloadDialog?.dismiss()
        }
    }
}
