package app.premium.dialog

import android.view.View
import app.main.actions.RestartAppCoroutine

/**
 * Handles the "enjoy" button of the thank-you dialog by calling h() and then launching
 * RestartAppCoroutine.
 */
class UpgradeClickListener(
    private val activity: PurchaseObserver<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.premiumDialog.h()
        activity.premiumDialog.mainViewModel.launchUI(RestartAppCoroutine(activity.premiumDialog.mainViewModel, null))
    }
}
