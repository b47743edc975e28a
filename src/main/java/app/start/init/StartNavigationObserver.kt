/*
 * On each signal, stores the start view model's open-app action as JSON in AppGlobals. It then
 * navigates from the start destination to the main activity.
 */
package app.start.init

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.AppGlobals
import app.image.AppUtils
import com.google.gson.Gson
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.start.StartFragment
import com.zenranor.id.sticker.module.start.StartViewModel

class StartNavigationObserver(
    private val viewModel: StartViewModel,
    private val fragment: StartFragment
) : Observer<Unit> {

    override fun onChanged(unit: Unit) {
        // A null action is stored as an empty string rather than the JSON text null.
        val actionJson =
            fragment.startViewModel.openAppAction
                ?.let { Gson().toJson(it) } ?: ""
        AppGlobals.openAppActionJson = actionJson
        // The report-sent flag becomes the show_app_open_interstitial argument of the navigation
        // action.
        AppUtils.safeNavigate(
            fragment.findNavController(),
            R.id.start_dest,
            ActionStartDestToMainActivity(viewModel.isReportSent)
        )
    }
}
