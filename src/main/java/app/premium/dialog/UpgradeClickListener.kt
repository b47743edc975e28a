package app.premium.dialog

import android.view.View
import app.main.actions.restartApp

/**
 * Handles the "enjoy" button of the thank-you dialog by closing the premium dialog and then
 * restarting the app on the UI thread.
 */
class UpgradeClickListener(
    private val activity: PurchaseObserver<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.premiumDialog.dismiss()
        val mainViewModel = activity.premiumDialog.mainViewModel
        mainViewModel.launchUI { mainViewModel.restartApp() }
    }
}
