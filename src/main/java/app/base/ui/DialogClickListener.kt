/*
 * Forwards every click on its view to the dialog's onBackgroundClick.
 */
package app.base.ui

import android.view.View

class DialogClickListener(private val dialog: BaseDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.onBackgroundClick(v)
    }
}
