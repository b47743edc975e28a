/*
 * Click listener that closes the given action sheet dialog.
 */
package app.actionsheet

import android.view.View

class CancelClickListener(
    private val dialog: ActionSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
