/*
 * Reveals the premium dialog's cancel text and close icon once the observed value equals
 * "show_buttons"; other values change nothing.
 */
package app.premium.dialog

import android.view.View
import androidx.lifecycle.Observer

class ButtonsVisibilityObserver<T>(private val premiumDialog: PremiumDialog) : Observer<T> {
    override fun onChanged(t: T?) {
        if (t == "show_buttons") {
            premiumDialog.binding!!.tvCancel.visibility = View.VISIBLE
            premiumDialog.binding!!.ivClose.visibility = View.VISIBLE
        }
    }
}
